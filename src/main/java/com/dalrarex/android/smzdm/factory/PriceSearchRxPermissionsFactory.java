/*
 * Gives Dagger the price search screen's RxPermissions by forwarding each get() to
 * PriceSearchModule's createRxPermissions; only the module is stored.
 */
package com.dalrarex.android.smzdm.factory;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceSearchRxPermissionsFactory implements Factory<RxPermissions> {
    private final PriceSearchModule module;

    public PriceSearchRxPermissionsFactory(PriceSearchModule module) {
        this.module = module;
    }

    public static PriceSearchRxPermissionsFactory create(PriceSearchModule module) {
        return new PriceSearchRxPermissionsFactory(module);
    }

    @Override
    public RxPermissions get() {
        // checkNotNull turns a null result into a NullPointerException with this message instead
        // of injecting null.
        return Preconditions.checkNotNull(module.createRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
