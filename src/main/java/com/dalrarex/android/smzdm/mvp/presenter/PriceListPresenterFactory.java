/*
 * Builds PriceListPresenter objects for dependency injection. Each get() constructs a new
 * presenter from the model and view providers and then injects five more fields through
 * PriceListPresenterMembersInjector: error handler, app manager, application, a DefaultAdapter of
 * PriceRow items and an ArrayList of PriceRow items. The adapter and list come from two
 * independent providers, so whether they refer to related objects depends entirely on how those
 * providers are bound. No presenter is kept, so each request queries all seven providers again.
 */
package com.dalrarex.android.smzdm.mvp.presenter;

import android.app.Application;

import com.dalrarex.android.smzdm.mvp.contract.PriceListContract;
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceRow;

import java.util.ArrayList;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PriceListPresenterFactory implements Factory<PriceListPresenter> {
  private final Provider<PriceListContract.PriceListModelApi> modelProvider;

  private final Provider<PriceListContract.PriceListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.base.DefaultAdapter<PriceRow>> adapterProvider;

  /**
   * Supplies the row list given to the presenter; the factory does not create or fill it itself.
   */
  private final Provider<ArrayList<PriceRow>> dataListProvider;

  public PriceListPresenterFactory(
      Provider<PriceListContract.PriceListModelApi> modelProvider,
      Provider<PriceListContract.PriceListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.base.DefaultAdapter<PriceRow>> adapterProvider,
      Provider<ArrayList<PriceRow>> dataListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.adapterProvider = adapterProvider;
    this.dataListProvider = dataListProvider;
  }

  /**
   * Static alternative to the constructor; stores the seven providers without calling any of them.
   */
  public static PriceListPresenterFactory create(
      Provider<PriceListContract.PriceListModelApi> modelProvider,
      Provider<PriceListContract.PriceListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.base.DefaultAdapter<PriceRow>> adapterProvider,
      Provider<ArrayList<PriceRow>> dataListProvider) {
    return new PriceListPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        appManagerProvider,
        applicationProvider,
        adapterProvider,
        dataListProvider);
  }

  /**
   * The constructor runs first, then the setters in this order, so inside the presenter
   * constructor the adapter and rows fields are not yet assigned.
   */
  public PriceListPresenter createPresenter() {
    PriceListPresenter priceListPresenter =
        new PriceListPresenter(modelProvider.get(), viewProvider.get());
    PriceListPresenterMembersInjector.setRxErrorHandler(
        priceListPresenter, errorHandlerProvider.get());
    PriceListPresenterMembersInjector.setAppManager(priceListPresenter, appManagerProvider.get());
    PriceListPresenterMembersInjector.setApplication(
        priceListPresenter, applicationProvider.get());
    PriceListPresenterMembersInjector.setAdapter(priceListPresenter, adapterProvider.get());
    PriceListPresenterMembersInjector.setDataList(priceListPresenter, dataListProvider.get());
    return priceListPresenter;
  }

  /**
   * Delegates to createPresenter, so every injection gets a distinct presenter.
   */
  @Override
  public PriceListPresenter get() {
    return createPresenter();
  }
}
