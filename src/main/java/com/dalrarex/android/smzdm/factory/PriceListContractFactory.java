/*
 * Dagger factory that converts a PriceListModel into PriceListContract.PriceListModelApi through
 * the module's asContract.
 */
package com.dalrarex.android.smzdm.factory;

import com.dalrarex.android.smzdm.mvp.contract.PriceListContract;
import com.dalrarex.android.smzdm.mvp.model.PriceListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PriceListContractFactory implements Factory<PriceListContract.PriceListModelApi> {
  private final PriceListModule module;

  private final Provider<PriceListModel> modelProvider;

  public PriceListContractFactory(
      PriceListModule module, Provider<PriceListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PriceListContract.PriceListModelApi get() {
    return Preconditions.checkNotNull(
        module.asContract(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PriceListContractFactory create(
      PriceListModule module, Provider<PriceListModel> modelProvider) {
    return new PriceListContractFactory(module, modelProvider);
  }
}
