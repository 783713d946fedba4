/*
 * Dagger factory supplying the RxPermissions instance made by the module's createRxPermissions.
 */
package com.dalrarex.android.smzdm.factory;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsInfoRxPermissionsFactory implements Factory<RxPermissions> {
  private final NewsInfoModule module;

  public NewsInfoRxPermissionsFactory(NewsInfoModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return Preconditions.checkNotNull(
        module.createRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewsInfoRxPermissionsFactory create(NewsInfoModule module) {
    return new NewsInfoRxPermissionsFactory(module);
  }
}
