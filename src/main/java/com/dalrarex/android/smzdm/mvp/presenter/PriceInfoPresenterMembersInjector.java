/*
 * Static helpers that write the error handler, app manager and application straight into a
 * PriceInfoPresenter's fields; PriceInfoPresenterFactory uses them once construction has finished.
 */
package com.dalrarex.android.smzdm.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 将所需要的实例注入到新建的presenter中去
 */

public final class PriceInfoPresenterMembersInjector {

  public static void setRxErrorHandler(PriceInfoPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setAppManager(PriceInfoPresenter instance, com.jess.arms.integration.AppManager manager) {
    instance.appManager = manager;
  }

  public static void setApplication(PriceInfoPresenter instance, Application application) {
    instance.application = application;
  }
}
