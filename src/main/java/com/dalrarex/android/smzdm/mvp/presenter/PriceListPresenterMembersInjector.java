/*
 * Static setters that assign injected values directly into a PriceListPresenter's package-visible
 * fields; besides the three shared with the other presenters, it sets the adapter and the rows
 * list.
 */
package com.dalrarex.android.smzdm.mvp.presenter;

import android.app.Application;

import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceRow;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 将所需要的实例注入到新建的presenter中去
 */
public final class PriceListPresenterMembersInjector {

  public static void setRxErrorHandler(PriceListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setAppManager(PriceListPresenter instance, com.jess.arms.integration.AppManager manager) {
    instance.appManager = manager;
  }

  public static void setApplication(PriceListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setAdapter(
      PriceListPresenter instance, com.jess.arms.base.DefaultAdapter<PriceRow> adapter) {
    instance.adapter = adapter;
  }

  /**
   * Stores the list reference itself, so later changes made through either reference are seen by
   * the presenter.
   */
  public static void setDataList(PriceListPresenter instance, ArrayList<PriceRow> rows) {
    instance.rows = rows;
  }
}
