/*
 * Dagger factory that builds a DefaultAdapter of PriceRow from the list supplied by listProvider,
 * through the module's createAdapter.
 */
package com.dalrarex.android.smzdm.factory;

import com.jess.arms.base.DefaultAdapter;
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceRow;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PriceListAdapterFactory implements Factory<DefaultAdapter<PriceRow>> {
  private final PriceListModule module;

  private final Provider<ArrayList<PriceRow>> listProvider;

  public PriceListAdapterFactory(
      PriceListModule module, Provider<ArrayList<PriceRow>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public DefaultAdapter<PriceRow> get() {
    return Preconditions.checkNotNull(
        module.createAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PriceListAdapterFactory create(
      PriceListModule module, Provider<ArrayList<PriceRow>> listProvider) {
    return new PriceListAdapterFactory(module, listProvider);
  }
}
