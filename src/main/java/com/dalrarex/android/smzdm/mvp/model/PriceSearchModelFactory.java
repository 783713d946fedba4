package com.dalrarex.android.smzdm.mvp.model;

import b.a.b_2;
import com.jess.arms.b.g;
import javax.a.a_2;

/**
 * Builds a PriceSearchModel from the injected service provider.
 */
public final class PriceSearchModelFactory implements b_2<PriceSearchModel> {
    private final a_2<g> serviceProvider;

    public PriceSearchModelFactory(a_2<g> serviceProvider) {

        this.serviceProvider = serviceProvider;
    }

    @Override
    public PriceSearchModel b() {
        return get();
    }

    public static PriceSearchModelFactory create(a_2<g> serviceProvider) {
        return new PriceSearchModelFactory(serviceProvider);
    }

    /**
     * Each call builds a new model and asks the provider again.
     */
    public PriceSearchModel get() {
        return new PriceSearchModel(serviceProvider.b());
    }

}
