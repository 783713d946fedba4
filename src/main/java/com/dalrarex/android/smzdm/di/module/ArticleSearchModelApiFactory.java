/*
 * Exposes an ArticleSearchModel to Dagger under the ArticleSearchModelApi contract type. Each
 * get() first resolves a model from modelProvider, then passes it to the module's asContract.
 * Nothing is cached here, so whether the same model is reused depends on the provider.
 */
package com.dalrarex.android.smzdm.di.module;

import com.dalrarex.android.smzdm.factory.ArticleSearchModule;

import com.dalrarex.android.smzdm.mvp.contract.ArticleSearchContract;
import com.dalrarex.android.smzdm.mvp.model.ArticleSearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ArticleSearchModelApiFactory implements Factory<ArticleSearchContract.ArticleSearchModelApi> {
    private final ArticleSearchModule module;

    private final Provider<ArticleSearchModel> modelProvider;

    public ArticleSearchModelApiFactory(ArticleSearchModule module, Provider<ArticleSearchModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ArticleSearchModelApiFactory create(ArticleSearchModule module, Provider<ArticleSearchModel> modelProvider) {
        return new ArticleSearchModelApiFactory(module, modelProvider);
    }

    @Override
    public ArticleSearchContract.ArticleSearchModelApi get() {
        // A null from asContract is turned into a NullPointerException with this message rather
        // than being injected.
        return Preconditions.checkNotNull(module.asContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
