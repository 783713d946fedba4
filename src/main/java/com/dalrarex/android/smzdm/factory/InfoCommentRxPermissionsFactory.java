/*
 * Dagger factory supplying the RxPermissions instance made by the module's createRxPermissions.
 */
package com.dalrarex.android.smzdm.factory;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoCommentRxPermissionsFactory implements Factory<RxPermissions> {
  private final InfoCommentModule module;

  public InfoCommentRxPermissionsFactory(InfoCommentModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return Preconditions.checkNotNull(
        module.createRxPermissions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InfoCommentRxPermissionsFactory create(InfoCommentModule module) {
    return new InfoCommentRxPermissionsFactory(module);
  }
}
