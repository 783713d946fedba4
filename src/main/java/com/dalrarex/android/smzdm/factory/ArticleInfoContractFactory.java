/*
 * Dagger factory that turns an ArticleInfoModel into the contract's model API. The static create
 * and the constructor are equivalent, and get() does the work.
 */
package com.dalrarex.android.smzdm.factory;

import com.dalrarex.android.smzdm.mvp.contract.ArticleInfoContract;
import com.dalrarex.android.smzdm.mvp.model.ArticleInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Returns the article info model API built from the model through asContract.
 */
public final class ArticleInfoContractFactory
    implements Factory<ArticleInfoContract.ArticleInfoModelApi> {
  private final ArticleInfoModule module;

  private final Provider<ArticleInfoModel> modelProvider;

  public ArticleInfoContractFactory(
      ArticleInfoModule module, Provider<ArticleInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ArticleInfoContract.ArticleInfoModelApi get() {
    return Preconditions.checkNotNull(
        module.asContract(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ArticleInfoContractFactory create(
      ArticleInfoModule module, Provider<ArticleInfoModel> modelProvider) {
    return new ArticleInfoContractFactory(module, modelProvider);
  }
}
