/*
 * Dagger factory that converts a PriceSearchModel into PriceSearchContract.PriceSearchModelApi
 * through the module's asContract.
 */
package com.dalrarex.android.smzdm.factory;

import com.dalrarex.android.smzdm.mvp.contract.PriceSearchContract;
import com.dalrarex.android.smzdm.mvp.model.PriceSearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PriceSearchContractFactory
    implements Factory<PriceSearchContract.PriceSearchModelApi> {
  private final PriceSearchModule module;

  private final Provider<PriceSearchModel> modelProvider;

  public PriceSearchContractFactory(
      PriceSearchModule module, Provider<PriceSearchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PriceSearchContract.PriceSearchModelApi get() {
    return Preconditions.checkNotNull(
        module.asContract(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PriceSearchContractFactory create(
      PriceSearchModule module, Provider<PriceSearchModel> modelProvider) {
    return new PriceSearchContractFactory(module, modelProvider);
  }
}
