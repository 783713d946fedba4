/*
 * Dagger factory that builds a NewsInfoModel from an injected repository manager. Only the
 * provider is stored; the manager is fetched when a model is built.
 */
package com.dalrarex.android.smzdm.mvp.model;

import dagger.internal.Factory;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;

public final class NewsInfoModelFactory implements Factory<NewsInfoModel> {
    private final Provider<IRepositoryManager> serviceProvider;

    public NewsInfoModelFactory(Provider<IRepositoryManager> serviceProvider) {

        this.serviceProvider = serviceProvider;
    }

    public static NewsInfoModelFactory create(Provider<IRepositoryManager> serviceProvider) {
        return new NewsInfoModelFactory(serviceProvider);
    }

    /**
     * Each call asks the provider for a manager and returns a new model.
     */
    public NewsInfoModel get() {
        return new NewsInfoModel(serviceProvider.get());
    }

}
