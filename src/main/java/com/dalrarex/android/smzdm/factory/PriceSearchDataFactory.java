/*
 * Dagger factory supplying the PriceRow list made by the module's createItemList for the search
 * screen.
 */
package com.dalrarex.android.smzdm.factory;

import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceRow;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceSearchDataFactory implements Factory<ArrayList<PriceRow>> {
  private final PriceSearchModule module;

  public PriceSearchDataFactory(PriceSearchModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<PriceRow> get() {
    return Preconditions.checkNotNull(
        module.createItemList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PriceSearchDataFactory create(PriceSearchModule module) {
    return new PriceSearchDataFactory(module);
  }
}
