/*
 * Dagger factory that converts a PriceInfoModel into PriceInfoContract.PriceInfoModelApi through
 * the module's asContract.
 */
package com.dalrarex.android.smzdm.factory;

import com.dalrarex.android.smzdm.mvp.contract.PriceInfoContract;
import com.dalrarex.android.smzdm.mvp.model.PriceInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PriceInfoContractFactory implements Factory<PriceInfoContract.PriceInfoModelApi> {
  private final PriceInfoModule module;

  private final Provider<PriceInfoModel> modelProvider;

  public PriceInfoContractFactory(
      PriceInfoModule module, Provider<PriceInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PriceInfoContract.PriceInfoModelApi get() {
    return Preconditions.checkNotNull(
        module.asContract(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PriceInfoContractFactory create(
      PriceInfoModule module, Provider<PriceInfoModel> modelProvider) {
    return new PriceInfoContractFactory(module, modelProvider);
  }
}
