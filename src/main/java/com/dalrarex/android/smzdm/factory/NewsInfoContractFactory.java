/*
 * Dagger factory that converts a NewsInfoModel into NewsInfoContract.NewsInfoModelApi through the
 * module's asContract.
 */
package com.dalrarex.android.smzdm.factory;

import com.dalrarex.android.smzdm.mvp.contract.NewsInfoContract;
import com.dalrarex.android.smzdm.mvp.model.NewsInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsInfoContractFactory implements Factory<NewsInfoContract.NewsInfoModelApi> {
  private final NewsInfoModule module;

  private final Provider<NewsInfoModel> modelProvider;

  public NewsInfoContractFactory(
      NewsInfoModule module, Provider<NewsInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewsInfoContract.NewsInfoModelApi get() {
    return Preconditions.checkNotNull(
        module.asContract(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewsInfoContractFactory create(
      NewsInfoModule module, Provider<NewsInfoModel> modelProvider) {
    return new NewsInfoContractFactory(module, modelProvider);
  }
}
