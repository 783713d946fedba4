/*
 * Binds MainModel to the MainModelApi contract for Dagger: get() resolves a model through
 * modelProvider on every call and returns whatever the module's asContract makes of it.
 */
package com.dalrarex.android.smzdm.di.module;

import com.dalrarex.android.smzdm.factory.MainModule;

import com.dalrarex.android.smzdm.mvp.contract.MainContract;
import com.dalrarex.android.smzdm.mvp.model.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainModelApiFactory implements Factory<MainContract.MainModelApi> {
    private final MainModule module;

    private final Provider<MainModel> modelProvider;

    public MainModelApiFactory(MainModule module, Provider<MainModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static MainModelApiFactory create(MainModule module, Provider<MainModel> modelProvider) {
        return new MainModelApiFactory(module, modelProvider);
    }

    @Override
    public MainContract.MainModelApi get() {
        // The model is obtained before asContract runs, and if asContract yields null,
        // checkNotNull throws a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.asContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
