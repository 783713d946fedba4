/*
 * Hands Dagger the main screen's RxPermissions, created by MainModule's createRxPermissions
 * whenever get() is called.
 */
package com.dalrarex.android.smzdm.factory;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainRxPermissionsFactory implements Factory<RxPermissions> {
    private final MainModule module;

    public MainRxPermissionsFactory(MainModule module) {
        this.module = module;
    }

    public static MainRxPermissionsFactory create(MainModule module) {
        return new MainRxPermissionsFactory(module);
    }

    @Override
    public RxPermissions get() {
        // Injection stops with a NullPointerException carrying this message if the module returns
        // null.
        return Preconditions.checkNotNull(module.createRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
