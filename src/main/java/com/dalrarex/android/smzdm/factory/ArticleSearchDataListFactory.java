/*
 * Provides the ArrayList of ArticleData for the search screen by calling ArticleSearchModule's
 * createItemList on every get(); it yields the same list type ArticleSearchAdapterFactory takes
 * from its provider.
 */
package com.dalrarex.android.smzdm.factory;

import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleData;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleSearchDataListFactory implements Factory<ArrayList<ArticleData>> {
    private final ArticleSearchModule module;

    public ArticleSearchDataListFactory(ArticleSearchModule module) {
        this.module = module;
    }

    public static ArticleSearchDataListFactory create(ArticleSearchModule module) {
        return new ArticleSearchDataListFactory(module);
    }

    @Override
    public ArrayList<ArticleData> get() {
        // An absent list fails with a NullPointerException rather than injecting null.
        return Preconditions.checkNotNull(module.createItemList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
