/*
 * Dagger factory that builds an ArticleInfoModel from an injected repository manager. It stores
 * only the provider and caches no model.
 */
package com.dalrarex.android.smzdm.mvp.model;

import dagger.internal.Factory;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;

public final class ArticleInfoModelFactory implements Factory<ArticleInfoModel> {
    private final Provider<IRepositoryManager> serviceProvider;

    public ArticleInfoModelFactory(Provider<IRepositoryManager> serviceProvider) {

        this.serviceProvider = serviceProvider;
    }

    public static ArticleInfoModelFactory create(Provider<IRepositoryManager> serviceProvider) {
        return new ArticleInfoModelFactory(serviceProvider);
    }

    /**
     * Each call asks the provider for a manager and constructs a fresh model.
     */
    public ArticleInfoModel get() {
        return new ArticleInfoModel(serviceProvider.get());
    }

}
