package com.dalrarex.android.smzdm.mvp.model;

import b.a.b_2;
import com.jess.arms.b.g;
import javax.a.a_2;

/**
 * Builds an ArticleInfoModel from the injected service provider.
 */
public final class ArticleInfoModelFactory implements b_2<ArticleInfoModel> {
    private final a_2<g> serviceProvider;

    public ArticleInfoModelFactory(a_2<g> serviceProvider) {

        this.serviceProvider = serviceProvider;
    }

    @Override
    public ArticleInfoModel b() {
        return get();
    }

    public static ArticleInfoModelFactory create(a_2<g> serviceProvider) {
        return new ArticleInfoModelFactory(serviceProvider);
    }

    /**
     * Asks the provider on every call, so each call returns a new model.
     */
    public ArticleInfoModel get() {
        return new ArticleInfoModel(serviceProvider.b());
    }

}
