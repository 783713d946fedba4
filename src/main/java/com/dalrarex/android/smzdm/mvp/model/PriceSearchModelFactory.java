/*
 * Dagger factory that builds a PriceSearchModel from an injected repository manager. Only the
 * provider is stored; the manager is fetched when a model is built.
 */
package com.dalrarex.android.smzdm.mvp.model;

import dagger.internal.Factory;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;

public final class PriceSearchModelFactory implements Factory<PriceSearchModel> {
    private final Provider<IRepositoryManager> serviceProvider;

    public PriceSearchModelFactory(Provider<IRepositoryManager> serviceProvider) {

        this.serviceProvider = serviceProvider;
    }

    public static PriceSearchModelFactory create(Provider<IRepositoryManager> serviceProvider) {
        return new PriceSearchModelFactory(serviceProvider);
    }

    /**
     * Each call asks the provider for a manager and constructs a fresh model.
     */
    public PriceSearchModel get() {
        return new PriceSearchModel(serviceProvider.get());
    }

}
