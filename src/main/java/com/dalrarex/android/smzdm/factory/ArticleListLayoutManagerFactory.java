/*
 * Supplies the RecyclerView.LayoutManager for the article list by delegating each get() to
 * ArticleListModule's createLayoutManager, so the module alone decides which layout is used.
 */
package com.dalrarex.android.smzdm.factory;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleListLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
    private final ArticleListModule module;

    public ArticleListLayoutManagerFactory(ArticleListModule module) {
        this.module = module;
    }

    public static ArticleListLayoutManagerFactory create(ArticleListModule module) {
        return new ArticleListLayoutManagerFactory(module);
    }

    @Override
    public RecyclerView.LayoutManager get() {
        // A layout manager is required, so a null from the module raises a NullPointerException
        // here.
        return Preconditions.checkNotNull(module.createLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
