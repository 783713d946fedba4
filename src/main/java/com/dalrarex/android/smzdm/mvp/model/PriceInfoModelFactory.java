/*
 * Dagger factory that builds a PriceInfoModel from an injected repository manager. It stores only
 * the provider and caches no model.
 */
package com.dalrarex.android.smzdm.mvp.model;

import dagger.internal.Factory;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;

public final class PriceInfoModelFactory implements Factory<PriceInfoModel> {

    private final Provider<IRepositoryManager> serviceProvider;

    public PriceInfoModelFactory(Provider<IRepositoryManager> serviceProvider) {

        this.serviceProvider = serviceProvider;
    }

    public static PriceInfoModelFactory create(Provider<IRepositoryManager> serviceProvider) {
        return new PriceInfoModelFactory(serviceProvider);
    }

    /**
     * Each call asks the provider for a manager and constructs a fresh model.
     */
    public PriceInfoModel get() {
        return new PriceInfoModel(serviceProvider.get());
    }

}
