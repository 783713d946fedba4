/*
 * Static setters that assign injected values straight to MainPresenter fields.
 * MainPresenterFactory.get calls them in declaration order after the constructor, so the
 * constructor cannot see these values.
 */
package com.dalrarex.android.smzdm.mvp.presenter;

import android.app.Application;

import com.dalrarex.android.smzdm.mvp.model.entity.main.Row;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterMembersInjector {

    /**
     * These fields lack the m prefix used by the other presenters, so the names are errorHandler,
     * appManager, application, adapter and rows.
     */
    public static void injectErrorHandler(MainPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectBaseDependency(MainPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(MainPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAdapter(MainPresenter instance, com.alibaba.android.vlayout.DelegateAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectRowList(MainPresenter instance, ArrayList<Row> rowList) {
        instance.rows = rowList;
    }
}
