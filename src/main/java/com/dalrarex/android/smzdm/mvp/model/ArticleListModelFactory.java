package com.dalrarex.android.smzdm.mvp.model;

import b.a.b_2;
import com.jess.arms.b.g;
import javax.a.a_2;

/**
 * Builds an ArticleListModel from the injected service provider.
 */
public final class ArticleListModelFactory implements b_2<ArticleListModel> {
    private final a_2<g> serviceProvider;

    public ArticleListModelFactory(a_2<g> serviceProvider) {

        this.serviceProvider = serviceProvider;
    }

    @Override
    public ArticleListModel b() {
        return get();
    }

    public static ArticleListModelFactory create(a_2<g> serviceProvider) {
        return new ArticleListModelFactory(serviceProvider);
    }

    /**
     * Each call builds a new model and asks the provider again.
     */
    public ArticleListModel get() {
        return new ArticleListModel(serviceProvider.b());
    }

}
