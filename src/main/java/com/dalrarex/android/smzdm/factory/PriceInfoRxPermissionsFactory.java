package com.dalrarex.android.smzdm.factory;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RxPermissions from the module on each get(). Null throws NullPointerException.
 */
public final class PriceInfoRxPermissionsFactory implements Factory<RxPermissions> {
  private final PriceInfoPresenter2 module;

  public PriceInfoRxPermissionsFactory(PriceInfoPresenter2 module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return Preconditions.checkNotNull(
        module.createRxPermissions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PriceInfoRxPermissionsFactory create(PriceInfoPresenter2 module) {
    return new PriceInfoRxPermissionsFactory(module);
  }
}
