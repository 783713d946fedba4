package com.dalrarex.android.smzdm.mvp.model;

import b.a.b_2;
import com.jess.arms.b.g;
import javax.a.a_2;

/**
 * Builds a NewsInfoModel from the injected service provider.
 */
public final class NewsInfoModelFactory implements b_2<NewsInfoModel> {
    private final a_2<g> serviceProvider;

    public NewsInfoModelFactory(a_2<g> serviceProvider) {

        this.serviceProvider = serviceProvider;
    }

    @Override
    public NewsInfoModel b() {
        return get();
    }

    public static NewsInfoModelFactory create(a_2<g> serviceProvider) {
        return new NewsInfoModelFactory(serviceProvider);
    }

    /**
     * Each call builds a new model and asks the provider again.
     */
    public NewsInfoModel get() {
        return new NewsInfoModel(serviceProvider.b());
    }

}
