/*
 * Static setters that write injected objects straight into a PriceSearchPresenter's
 * package-visible fields, covering the error handler, app manager, application, adapter and rows
 * list; PriceSearchPresenterFactory calls each one once per new presenter.
 */
package com.dalrarex.android.smzdm.mvp.presenter;

import android.app.Application;

import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceRow;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 将所需要的实例注入到新建的presenter中去
 */
public final class PriceSearchPresenterMembersInjector {

  public static void setRxErrorHandler(
      PriceSearchPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setAppManager(PriceSearchPresenter instance, com.jess.arms.integration.AppManager manager) {
    instance.appManager = manager;
  }

  public static void setApplication(PriceSearchPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setAdapter(
      PriceSearchPresenter instance, com.jess.arms.base.DefaultAdapter<PriceRow> adapter) {
    instance.adapter = adapter;
  }

  /**
   * Assigns the reference, not a copy, so the presenter and the caller share the same list.
   */
  public static void setDataList(PriceSearchPresenter instance, ArrayList<PriceRow> rows) {
    instance.rows = rows;
  }
}
