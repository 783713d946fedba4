/*
 * Dagger factory that builds an InfoCommentModel from an injected repository manager. It stores
 * only the provider and caches no model.
 */
package com.dalrarex.android.smzdm.mvp.model;

import dagger.internal.Factory;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;

public final class InfoCommentModelFactory implements Factory<InfoCommentModel> {
    private final Provider<IRepositoryManager> serviceProvider;

    public InfoCommentModelFactory(Provider<IRepositoryManager> serviceProvider) {

        this.serviceProvider = serviceProvider;
    }

    public static InfoCommentModelFactory create(Provider<IRepositoryManager> serviceProvider) {
        return new InfoCommentModelFactory(serviceProvider);
    }

    /**
     * Each call asks the provider for a manager and constructs a fresh model.
     */
    public InfoCommentModel get() {
        return new InfoCommentModel(serviceProvider.get());
    }

}
