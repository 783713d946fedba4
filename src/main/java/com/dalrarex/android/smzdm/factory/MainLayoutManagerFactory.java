/*
 * Provides the main screen's VirtualLayoutManager by delegating each get() to MainModule's
 * createLayoutManager, holding only the module.
 */
package com.dalrarex.android.smzdm.factory;

import com.alibaba.android.vlayout.VirtualLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainLayoutManagerFactory implements Factory<VirtualLayoutManager> {
    private final MainModule module;

    public MainLayoutManagerFactory(MainModule module) {
        this.module = module;
    }

    public static MainLayoutManagerFactory create(MainModule module) {
        return new MainLayoutManagerFactory(module);
    }

    @Override
    public VirtualLayoutManager get() {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.createLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
