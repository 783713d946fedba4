package com.dalrarex.android.smzdm.mvp.model;

import b.a.b_2;
import com.jess.arms.b.g;
import javax.a.a_2;

/**
 * Builds a PriceListModel from the injected service provider.
 */
public final class PriceListModelFactory implements b_2<PriceListModel> {
    private final a_2<g> serviceProvider;

    public PriceListModelFactory(a_2<g> serviceProvider) {

        this.serviceProvider = serviceProvider;
    }

    @Override
    public PriceListModel b() {
        return get();
    }

    public static PriceListModelFactory create(a_2<g> serviceProvider) {
        return new PriceListModelFactory(serviceProvider);
    }

    /**
     * Each call builds a new model and asks the provider again.
     */
    public PriceListModel get() {
        return new PriceListModel(serviceProvider.b());
    }

}
