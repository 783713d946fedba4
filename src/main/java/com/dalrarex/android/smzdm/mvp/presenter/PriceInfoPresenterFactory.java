/*
 * Produces PriceInfoPresenter objects on demand for dependency injection. A call to get()
 * constructs the presenter from the model and view providers, then hands it to
 * PriceInfoPresenterMembersInjector to receive the error handler, app manager and application. The
 * factory holds only the five providers it was given; it stores no presenter, so each request
 * yields a new one.
 */
package com.dalrarex.android.smzdm.mvp.presenter;

import android.app.Application;

import com.dalrarex.android.smzdm.mvp.contract.PriceInfoContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PriceInfoPresenterFactory implements Factory<PriceInfoPresenter> {
  private final Provider<PriceInfoContract.PriceInfoModelApi> modelProvider;

  private final Provider<PriceInfoContract.PriceInfoView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public PriceInfoPresenterFactory(
      Provider<PriceInfoContract.PriceInfoModelApi> modelProvider,
      Provider<PriceInfoContract.PriceInfoView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Equivalent to the public constructor; the providers are stored and none is invoked until a
   * presenter is requested.
   */
  public static PriceInfoPresenterFactory create(
      Provider<PriceInfoContract.PriceInfoModelApi> modelProvider,
      Provider<PriceInfoContract.PriceInfoView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new PriceInfoPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }

  /**
   * Constructor arguments come first and the field setters after, so those three fields are still
   * unset while the presenter constructor runs.
   */
  public PriceInfoPresenter createPresenter() {
    PriceInfoPresenter priceInfoPresenter =
        new PriceInfoPresenter(modelProvider.get(), viewProvider.get());
    PriceInfoPresenterMembersInjector.setRxErrorHandler(
        priceInfoPresenter, errorHandlerProvider.get());
    PriceInfoPresenterMembersInjector.setAppManager(priceInfoPresenter, appManagerProvider.get());
    PriceInfoPresenterMembersInjector.setApplication(
        priceInfoPresenter, applicationProvider.get());
    return priceInfoPresenter;
  }

  /**
   * No caching: every get() call returns a fresh presenter from createPresenter.
   */
  @Override
  public PriceInfoPresenter get() {
    return createPresenter();
  }
}
