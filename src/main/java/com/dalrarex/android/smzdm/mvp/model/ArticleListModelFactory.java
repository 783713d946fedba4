/*
 * Dagger factory that builds an ArticleListModel from an injected repository manager. It keeps
 * only the provider, so nothing is cached between calls.
 */
package com.dalrarex.android.smzdm.mvp.model;

import dagger.internal.Factory;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;

public final class ArticleListModelFactory implements Factory<ArticleListModel> {
    private final Provider<IRepositoryManager> serviceProvider;

    public ArticleListModelFactory(Provider<IRepositoryManager> serviceProvider) {

        this.serviceProvider = serviceProvider;
    }

    /**
     * Static alternative to the constructor; it has the same effect and adds no caching.
     */
    public static ArticleListModelFactory create(Provider<IRepositoryManager> serviceProvider) {
        return new ArticleListModelFactory(serviceProvider);
    }

    public ArticleListModel get() {
        return new ArticleListModel(serviceProvider.get());
    }

}
