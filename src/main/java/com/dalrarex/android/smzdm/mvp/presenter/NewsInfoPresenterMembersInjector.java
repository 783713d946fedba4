/*
 * Static setters that assign values directly into NewsInfoPresenter fields, which are reachable
 * here because both classes share this package; the factory calls all three after construction.
 */
package com.dalrarex.android.smzdm.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 将所需要的实例注入到新建的presenter中去
 */
public final class NewsInfoPresenterMembersInjector {

  public static void setRxErrorHandler(NewsInfoPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setAppManager(NewsInfoPresenter instance, com.jess.arms.integration.AppManager manager) {
    instance.appManager = manager;
  }

  public static void setApplication(NewsInfoPresenter instance, Application application) {
    instance.application = application;
  }
}
