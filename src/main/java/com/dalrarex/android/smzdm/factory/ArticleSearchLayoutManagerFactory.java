/*
 * Supplies the search screen's RecyclerView.LayoutManager, delegating every get() to
 * ArticleSearchModule's createLayoutManager; the factory keeps only the module and adds no
 * caching.
 */
package com.dalrarex.android.smzdm.factory;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleSearchLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
    private final ArticleSearchModule module;

    public ArticleSearchLayoutManagerFactory(ArticleSearchModule module) {
        this.module = module;
    }

    public static ArticleSearchLayoutManagerFactory create(ArticleSearchModule module) {
        return new ArticleSearchLayoutManagerFactory(module);
    }

    @Override
    public RecyclerView.LayoutManager get() {
        // If the module returns null, checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.createLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
