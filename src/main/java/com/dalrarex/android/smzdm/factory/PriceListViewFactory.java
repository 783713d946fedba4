/*
 * Dagger factory supplying the price list view, taken from the module's getView.
 */
package com.dalrarex.android.smzdm.factory;

import com.dalrarex.android.smzdm.mvp.contract.PriceListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceListViewFactory implements Factory<PriceListContract.PriceListView> {
  private final PriceListModule module;

  public PriceListViewFactory(PriceListModule module) {
    this.module = module;
  }

  @Override
  public PriceListContract.PriceListView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PriceListViewFactory create(PriceListModule module) {
    return new PriceListViewFactory(module);
  }
}
