package com.dalrarex.android.smzdm.mvp.model;

import b.a.b_2;
import com.jess.arms.b.g;
import javax.a.a_2;

/**
 * Builds an ArticleSearchModel from the injected service provider.
 */
public final class ArticleSearchModelFactory implements b_2<ArticleSearchModel> {
    private final a_2<g> serviceProvider;

    public ArticleSearchModelFactory(a_2<g> serviceProvider) {

        this.serviceProvider = serviceProvider;
    }

    @Override
    public ArticleSearchModel b() {
        return get();
    }

    public static ArticleSearchModelFactory create(a_2<g> serviceProvider) {
        return new ArticleSearchModelFactory(serviceProvider);
    }

    /**
     * Each call builds a new model and asks the provider again.
     */
    public ArticleSearchModel get() {
        return new ArticleSearchModel(serviceProvider.b());
    }

}
