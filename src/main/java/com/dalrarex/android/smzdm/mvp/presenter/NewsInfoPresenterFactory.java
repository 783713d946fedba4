/*
 * Creates NewsInfoPresenter objects for dependency injection. Each get() builds a brand-new
 * presenter: the model and view providers feed its constructor, then the error handler, app
 * manager and application are written into its fields through NewsInfoPresenterMembersInjector. No
 * presenter is cached here, so every call asks each of the five providers again.
 */
package com.dalrarex.android.smzdm.mvp.presenter;

import android.app.Application;

import com.dalrarex.android.smzdm.mvp.contract.NewsInfoContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 注入之后，新建的presenter
 */

public final class NewsInfoPresenterFactory implements Factory<NewsInfoPresenter> {
  private final Provider<NewsInfoContract.NewsInfoModelApi> modelProvider;

  private final Provider<NewsInfoContract.NewsInfoView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public NewsInfoPresenterFactory(
      Provider<NewsInfoContract.NewsInfoModelApi> modelProvider,
      Provider<NewsInfoContract.NewsInfoView> viewProvider,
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
   * Static shortcut for the constructor; it keeps the providers exactly as passed and calls none
   * of them yet.
   */
  public static NewsInfoPresenterFactory create(
      Provider<NewsInfoContract.NewsInfoModelApi> modelProvider,
      Provider<NewsInfoContract.NewsInfoView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new NewsInfoPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }

  /**
   * Order matters: the constructor runs before the three setters, so code inside the presenter
   * constructor still sees those fields unset.
   */
  public NewsInfoPresenter createPresenter() {
    NewsInfoPresenter newsInfoPresenter =
        new NewsInfoPresenter(modelProvider.get(), viewProvider.get());
    NewsInfoPresenterMembersInjector.setRxErrorHandler(
        newsInfoPresenter, errorHandlerProvider.get());
    NewsInfoPresenterMembersInjector.setAppManager(newsInfoPresenter, appManagerProvider.get());
    NewsInfoPresenterMembersInjector.setApplication(newsInfoPresenter, applicationProvider.get());
    return newsInfoPresenter;
  }

  /**
   * Delegates to createPresenter, so two injections produce two separate presenters.
   */
  @Override
  public NewsInfoPresenter get() {
    return createPresenter();
  }
}
