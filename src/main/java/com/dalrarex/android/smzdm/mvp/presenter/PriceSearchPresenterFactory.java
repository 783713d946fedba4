/*
 * Creates PriceSearchPresenter objects for dependency injection. On each get() it builds a new
 * presenter from the model and view providers, then passes it to
 * PriceSearchPresenterMembersInjector to set the error handler, app manager, application, a
 * DefaultAdapter of PriceRow items and an ArrayList of PriceRow items. The adapter and the list
 * are obtained from separate providers, so any link between them is decided by the provider
 * bindings, not here. Nothing is cached; each request calls every provider once more.
 */
package com.dalrarex.android.smzdm.mvp.presenter;

import android.app.Application;

import com.dalrarex.android.smzdm.mvp.contract.PriceSearchContract;
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceRow;

import java.util.ArrayList;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PriceSearchPresenterFactory implements Factory<PriceSearchPresenter> {
  private final Provider<PriceSearchContract.PriceSearchModelApi> modelProvider;

  private final Provider<PriceSearchContract.PriceSearchView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.base.DefaultAdapter<PriceRow>> adapterProvider;

  /**
   * Source of the row list handed to the presenter; this class neither creates nor fills the list.
   */
  private final Provider<ArrayList<PriceRow>> dataListProvider;

  public PriceSearchPresenterFactory(
      Provider<PriceSearchContract.PriceSearchModelApi> modelProvider,
      Provider<PriceSearchContract.PriceSearchView> viewProvider,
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
   * Static counterpart of the constructor; it only stores the seven providers and calls none of
   * them.
   */
  public static PriceSearchPresenterFactory create(
      Provider<PriceSearchContract.PriceSearchModelApi> modelProvider,
      Provider<PriceSearchContract.PriceSearchView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.base.DefaultAdapter<PriceRow>> adapterProvider,
      Provider<ArrayList<PriceRow>> dataListProvider) {
    return new PriceSearchPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        appManagerProvider,
        applicationProvider,
        adapterProvider,
        dataListProvider);
  }

  /**
   * Construction happens before any setter, so the presenter's own constructor cannot rely on the
   * error handler, app manager, application, adapter or rows being set.
   */
  public PriceSearchPresenter createPresenter() {
    PriceSearchPresenter priceSearchPresenter =
        new PriceSearchPresenter(modelProvider.get(), viewProvider.get());
    PriceSearchPresenterMembersInjector.setRxErrorHandler(
        priceSearchPresenter, errorHandlerProvider.get());
    PriceSearchPresenterMembersInjector.setAppManager(
        priceSearchPresenter, appManagerProvider.get());
    PriceSearchPresenterMembersInjector.setApplication(
        priceSearchPresenter, applicationProvider.get());
    // The adapter is assigned before the rows list; both are read from their providers exactly
    // once per presenter.
    PriceSearchPresenterMembersInjector.setAdapter(priceSearchPresenter, adapterProvider.get());
    PriceSearchPresenterMembersInjector.setDataList(priceSearchPresenter, dataListProvider.get());
    return priceSearchPresenter;
  }

  /**
   * Always delegates to createPresenter, so no two injections share a presenter.
   */
  @Override
  public PriceSearchPresenter get() {
    return createPresenter();
  }
}
