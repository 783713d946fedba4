package com.dalrarex.android.smzdm.mvp.model;

import b.a.b_2;
import com.jess.arms.b.g;
import javax.a.a_2;

/**
 * Builds an InfoCommentModel from the injected service provider.
 */
public final class InfoCommentModelFactory implements b_2<InfoCommentModel> {
    private final a_2<g> serviceProvider;

    public InfoCommentModelFactory(a_2<g> serviceProvider) {

        this.serviceProvider = serviceProvider;
    }

    @Override
    public InfoCommentModel b() {
        return get();
    }

    public static InfoCommentModelFactory create(a_2<g> serviceProvider) {
        return new InfoCommentModelFactory(serviceProvider);
    }

    /**
     * Each call builds a new model and asks the provider again.
     */
    public InfoCommentModel get() {
        return new InfoCommentModel(serviceProvider.b());
    }

}
