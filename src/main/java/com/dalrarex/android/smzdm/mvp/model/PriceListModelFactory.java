/*
 * Dagger factory that builds a PriceListModel from an injected repository manager. It keeps only
 * the provider, so nothing is cached between calls.
 */
package com.dalrarex.android.smzdm.mvp.model;

import dagger.internal.Factory;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;

public final class PriceListModelFactory implements Factory<PriceListModel> {
    private final Provider<IRepositoryManager> serviceProvider;

    public PriceListModelFactory(Provider<IRepositoryManager> serviceProvider) {

        this.serviceProvider = serviceProvider;
    }

    public static PriceListModelFactory create(Provider<IRepositoryManager> serviceProvider) {
        return new PriceListModelFactory(serviceProvider);
    }

    /**
     * Each call fetches a manager from the provider and returns a new model instance.
     */
    public PriceListModel get() {
        return new PriceListModel(serviceProvider.get());
    }

}
