/*
 * Dagger factory that converts an InfoCommentModel into InfoCommentContract.InfoCommentModelApi
 * through the module's asContract.
 */
package com.dalrarex.android.smzdm.factory;

import com.dalrarex.android.smzdm.mvp.contract.InfoCommentContract;
import com.dalrarex.android.smzdm.mvp.model.InfoCommentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InfoCommentContractFactory
    implements Factory<InfoCommentContract.InfoCommentModelApi> {
  private final InfoCommentModule module;

  private final Provider<InfoCommentModel> modelProvider;

  public InfoCommentContractFactory(
      InfoCommentModule module, Provider<InfoCommentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InfoCommentContract.InfoCommentModelApi get() {
    return Preconditions.checkNotNull(
        module.asContract(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InfoCommentContractFactory create(
      InfoCommentModule module, Provider<InfoCommentModel> modelProvider) {
    return new InfoCommentContractFactory(module, modelProvider);
  }
}
