/*
 * Provides an ArrayList of ArticleData taken from ArticleListModule's createItemList each time
 * get() runs; it is the same list type ArticleListAdapterFactory draws from its provider.
 */
package com.dalrarex.android.smzdm.factory;

import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleData;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleDataListFactory implements Factory<ArrayList<ArticleData>> {
    private final ArticleListModule module;

    public ArticleDataListFactory(ArticleListModule module) {
        this.module = module;
    }

    public static ArticleDataListFactory create(ArticleListModule module) {
        return new ArticleDataListFactory(module);
    }

    @Override
    public ArrayList<ArticleData> get() {
        // A null list is rejected with a NullPointerException.
        return Preconditions.checkNotNull(module.createItemList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
