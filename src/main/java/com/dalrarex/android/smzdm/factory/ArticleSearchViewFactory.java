/*
 * Lets Dagger inject the ArticleSearchView held by ArticleSearchModule: get() returns the module's
 * getView each time, so every dependent on ArticleSearchView receives that view.
 */
package com.dalrarex.android.smzdm.factory;

import com.dalrarex.android.smzdm.mvp.contract.ArticleSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleSearchViewFactory implements Factory<ArticleSearchContract.ArticleSearchView> {
    private final ArticleSearchModule module;

    public ArticleSearchViewFactory(ArticleSearchModule module) {
        this.module = module;
    }

    public static ArticleSearchViewFactory create(ArticleSearchModule module) {
        return new ArticleSearchViewFactory(module);
    }

    @Override
    public ArticleSearchContract.ArticleSearchView get() {
        // Throws a NullPointerException if the module has no view.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
