/*
 * Joins search result data to its adapter: on each get() it resolves an ArrayList of ArticleData
 * from modelProvider and passes it to ArticleSearchModule's createAdapter. When the provider is
 * scoped, the list given to the adapter is the same object other holders of that provider receive.
 */
package com.dalrarex.android.smzdm.factory;

import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleData;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that builds the DefaultAdapter for search results over the list from modelProvider.
 */
public final class ArticleSearchAdapterFactory implements Factory<com.jess.arms.base.DefaultAdapter<ArticleData>> {
    private final ArticleSearchModule module;

    private final Provider<ArrayList<ArticleData>> modelProvider;

    public ArticleSearchAdapterFactory(ArticleSearchModule module, Provider<ArrayList<ArticleData>> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ArticleSearchAdapterFactory create(ArticleSearchModule module, Provider<ArrayList<ArticleData>> modelProvider) {
        return new ArticleSearchAdapterFactory(module, modelProvider);
    }

    @Override
    public com.jess.arms.base.DefaultAdapter<ArticleData> get() {
        // Null from createAdapter is rejected with a NullPointerException.
        return Preconditions.checkNotNull(module.createAdapter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
