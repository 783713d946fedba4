/*
 * Dagger factory supplying the RxPermissions instance made by the module's createRxPermissions.
 */
package com.dalrarex.android.smzdm.factory;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceInfoRxPermissionsFactory implements Factory<RxPermissions> {
  private final PriceInfoModule module;

  public PriceInfoRxPermissionsFactory(PriceInfoModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return Preconditions.checkNotNull(
        module.createRxPermissions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PriceInfoRxPermissionsFactory create(PriceInfoModule module) {
    return new PriceInfoRxPermissionsFactory(module);
  }
}
