/*
 * Supplies the main screen's vlayout DelegateAdapter, calling MainModule's createDelegateAdapter
 * on every get() without caching, so any reuse across calls depends on the module.
 */
package com.dalrarex.android.smzdm.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that returns the DelegateAdapter built by the module's createDelegateAdapter.
 */
public final class MainAdapterFactory implements Factory<com.alibaba.android.vlayout.DelegateAdapter> {
    private final MainModule module;

    public MainAdapterFactory(MainModule module) {
        this.module = module;
    }

    public static MainAdapterFactory create(MainModule module) {
        return new MainAdapterFactory(module);
    }

    @Override
    public com.alibaba.android.vlayout.DelegateAdapter get() {
        // Null is rejected with a NullPointerException.
        return Preconditions.checkNotNull(module.createDelegateAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
