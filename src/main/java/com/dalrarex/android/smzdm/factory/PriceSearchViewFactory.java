/*
 * Dagger factory supplying the search screen's view, taken from the module's getView.
 */
package com.dalrarex.android.smzdm.factory;

import com.dalrarex.android.smzdm.mvp.contract.PriceSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceSearchViewFactory implements Factory<PriceSearchContract.PriceSearchView> {
  private final PriceSearchModule module;

  public PriceSearchViewFactory(PriceSearchModule module) {
    this.module = module;
  }

  @Override
  public PriceSearchContract.PriceSearchView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PriceSearchViewFactory create(PriceSearchModule module) {
    return new PriceSearchViewFactory(module);
  }
}
