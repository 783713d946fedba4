/*
 * Lets Dagger inject the ArticleListView that ArticleListModule holds by returning the module's
 * getView on each get(), so anything depending on ArticleListView receives the module's view.
 */
package com.dalrarex.android.smzdm.factory;

import com.dalrarex.android.smzdm.mvp.contract.ArticleListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleListViewFactory implements Factory<ArticleListContract.ArticleListView> {
        private final ArticleListModule module;

        public ArticleListViewFactory(ArticleListModule module) {
        this.module = module;
        }

        public static ArticleListViewFactory create(ArticleListModule module) {
        return new ArticleListViewFactory(module);
        }

        @Override
        public ArticleListContract.ArticleListView get() {
                // Throws a NullPointerException if the module holds no view.
                return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
        }
}
