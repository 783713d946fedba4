/*
 * Exposes an ArticleListModel to Dagger under the ArticleListModelApi contract type. Each get()
 * asks modelProvider for a model and passes it through the module's asContract. Nothing is cached
 * here, so the provider's own scoping decides whether the same model comes back each time.
 */
package com.dalrarex.android.smzdm.di.module;

import com.dalrarex.android.smzdm.factory.ArticleListModule;

import com.dalrarex.android.smzdm.mvp.contract.ArticleListContract;
import com.dalrarex.android.smzdm.mvp.model.ArticleListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ArticleListModelApiFactory implements Factory<ArticleListContract.ArticleListModelApi> {
    private final ArticleListModule module;

    private final Provider<ArticleListModel> modelProvider;

    public ArticleListModelApiFactory(ArticleListModule module, Provider<ArticleListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ArticleListModelApiFactory create(ArticleListModule module, Provider<ArticleListModel> modelProvider) {
        return new ArticleListModelApiFactory(module, modelProvider);
    }

    @Override
    public ArticleListContract.ArticleListModelApi get() {
        // checkNotNull throws a NullPointerException with this message if asContract returns null,
        // instead of injecting null.
        return Preconditions.checkNotNull(module.asContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
