package com.dalrarex.android.smzdm.factory;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that asks the module for an RxPermissions each time get() is called; it keeps no
 * instance of its own, so any scoping is left to the component.
 */
public final class AppRxPermissionsFactory implements Factory<RxPermissions> {
    private final PriceSearchPresenter2 module;

    public AppRxPermissionsFactory(PriceSearchPresenter2 module) {
        this.module = module;
    }

    public static AppRxPermissionsFactory create(PriceSearchPresenter2 module) {
        return new AppRxPermissionsFactory(module);
    }

    @Override
    public RxPermissions get() {
        // A null from the module fails here with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.createRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
