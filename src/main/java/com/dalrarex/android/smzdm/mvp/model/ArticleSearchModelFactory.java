/*
 * Dagger factory that builds an ArticleSearchModel from an injected repository manager. Only the
 * provider is stored; the manager is fetched when a model is built.
 */
package com.dalrarex.android.smzdm.mvp.model;

import dagger.internal.Factory;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;

public final class ArticleSearchModelFactory implements Factory<ArticleSearchModel> {
    private final Provider<IRepositoryManager> serviceProvider;

    public ArticleSearchModelFactory(Provider<IRepositoryManager> serviceProvider) {

        this.serviceProvider = serviceProvider;
    }

    public static ArticleSearchModelFactory create(Provider<IRepositoryManager> serviceProvider) {
        return new ArticleSearchModelFactory(serviceProvider);
    }

    /**
     * Each call fetches a manager from the provider and returns a new, separate model instance.
     */
    public ArticleSearchModel get() {
        return new ArticleSearchModel(serviceProvider.get());
    }

}
