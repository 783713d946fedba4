/*
 * Static setters for ArticleSearchPresenter's injected fields, used by
 * ArticleSearchPresenterFactory.get in declaration order after construction. Each one just assigns
 * its argument to the matching field, so those fields must be visible within the package.
 */
package com.dalrarex.android.smzdm.mvp.presenter;

import android.app.Application;

import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleData;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ArticleSearchPresenterMembersInjector {

    public static void injectErrorHandler(ArticleSearchPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectBaseDependency(ArticleSearchPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectApplication(ArticleSearchPresenter instance, Application application) {
        instance.mApplication = application;
    }

    /**
     * The DefaultAdapter value is stored as the presenter's mAdapter.
     */
    public static void injectAdapter(ArticleSearchPresenter instance, com.jess.arms.base.DefaultAdapter<ArticleData> adapter) {
        instance.mAdapter = adapter;
    }

    /**
     * The result list is stored as mArticles, the same field name that ArticleListPresenter uses,
     * and the reference is kept without copying.
     */
    public static void injectDataList(ArticleSearchPresenter instance, ArrayList<ArticleData> dataList) {
        instance.mArticles = dataList;
    }
}
