/*
 * Exposes the MainView held by MainModule to Dagger; get() returns the module's getView, so
 * dependents on MainContract.MainView get that view.
 */
package com.dalrarex.android.smzdm.factory;

import com.dalrarex.android.smzdm.mvp.contract.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewFactory implements Factory<MainContract.MainView> {
        private final MainModule module;

        public MainViewFactory(MainModule module) {
        this.module = module;
        }

        public static MainViewFactory create(MainModule module) {
        return new MainViewFactory(module);
        }

        @Override
        public MainContract.MainView get() {
                // A missing view causes a NullPointerException here.
                return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
        }
}
