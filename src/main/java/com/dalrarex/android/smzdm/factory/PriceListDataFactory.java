/*
 * Dagger factory supplying the PriceRow list made by the module's createItemList.
 */
package com.dalrarex.android.smzdm.factory;

import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceRow;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceListDataFactory implements Factory<ArrayList<PriceRow>> {
  private final PriceListModule module;

  public PriceListDataFactory(PriceListModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<PriceRow> get() {
    return Preconditions.checkNotNull(
        module.createItemList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PriceListDataFactory create(PriceListModule module) {
    return new PriceListDataFactory(module);
  }
}
