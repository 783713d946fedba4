package com.dalrarex.android.smzdm.mvp.model;

import b.a.b_2;
import com.jess.arms.b.g;
import javax.a.a_2;

/**
 * Builds a PriceInfoModel from the injected service provider.
 */
public final class PriceInfoModelFactory implements b_2<PriceInfoModel> {

    private final a_2<g> serviceProvider;

    public PriceInfoModelFactory(a_2<g> serviceProvider) {

        this.serviceProvider = serviceProvider;
    }

    @Override
    public PriceInfoModel b() {
        return get();
    }

    public static PriceInfoModelFactory create(a_2<g> serviceProvider) {
        return new PriceInfoModelFactory(serviceProvider);
    }

    /**
     * Each call builds a new model and asks the provider again.
     */
    public PriceInfoModel get() {
        return new PriceInfoModel(serviceProvider.b());
    }

}
