/*
 * Couples the article list data to its adapter: get() first resolves an ArrayList of ArticleData
 * from modelProvider and then lets ArticleListModule's createAdapter use it. Because the list
 * comes from a provider rather than being made here, other consumers of the same scoped provider
 * can hold the very list passed to createAdapter.
 */
package com.dalrarex.android.smzdm.factory;

import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleData;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that builds the DefaultAdapter over the article list that modelProvider supplies.
 */
public final class ArticleListAdapterFactory implements Factory<com.jess.arms.base.DefaultAdapter<ArticleData>> {
    private final ArticleListModule module;

    /**
     * Source of the list handed to createAdapter, resolved anew on every get().
     */
    private final Provider<ArrayList<ArticleData>> modelProvider;

    public ArticleListAdapterFactory(ArticleListModule module, Provider<ArrayList<ArticleData>> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ArticleListAdapterFactory create(ArticleListModule module, Provider<ArrayList<ArticleData>> modelProvider) {
        return new ArticleListAdapterFactory(module, modelProvider);
    }

    @Override
    public com.jess.arms.base.DefaultAdapter<ArticleData> get() {
        return Preconditions.checkNotNull(module.createAdapter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
