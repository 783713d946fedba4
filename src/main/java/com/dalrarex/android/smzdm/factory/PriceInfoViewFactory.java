/*
 * Dagger factory supplying the price info view, taken from the module's getView.
 */
package com.dalrarex.android.smzdm.factory;

import com.dalrarex.android.smzdm.mvp.contract.PriceInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceInfoViewFactory implements Factory<PriceInfoContract.PriceInfoView> {
  private final PriceInfoModule module;

  public PriceInfoViewFactory(PriceInfoModule module) {
    this.module = module;
  }

  @Override
  public PriceInfoContract.PriceInfoView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PriceInfoViewFactory create(PriceInfoModule module) {
    return new PriceInfoViewFactory(module);
  }
}
