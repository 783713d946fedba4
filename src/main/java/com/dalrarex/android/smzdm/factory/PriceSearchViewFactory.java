package com.dalrarex.android.smzdm.factory;

import com.dalrarex.android.smzdm.mvp.contract.PriceSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the search view from the module. Null throws NullPointerException on get().
 */
public final class PriceSearchViewFactory implements Factory<PriceSearchContract.PriceSearchView> {
  private final PriceSearchPresenter2 module;

  public PriceSearchViewFactory(PriceSearchPresenter2 module) {
    this.module = module;
  }

  @Override
  public PriceSearchContract.PriceSearchView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PriceSearchViewFactory create(PriceSearchPresenter2 module) {
    return new PriceSearchViewFactory(module);
  }
}
