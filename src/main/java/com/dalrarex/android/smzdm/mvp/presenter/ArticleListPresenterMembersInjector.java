/*
 * Package-level setters that assign injected values directly to ArticleListPresenter fields.
 * ArticleListPresenterFactory.get calls all five right after the constructor, so none of these
 * fields holds an injected value while the constructor runs.
 */
package com.dalrarex.android.smzdm.mvp.presenter;

import android.app.Application;

import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleData;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ArticleListPresenterMembersInjector {

    public static void injectErrorHandler(ArticleListPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectBaseDependency(ArticleListPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectApplication(ArticleListPresenter instance, Application application) {
        instance.mApplication = application;
    }

    /**
     * The DefaultAdapter value is stored as the presenter's mAdapter.
     */
    public static void injectAdapter(ArticleListPresenter instance, com.jess.arms.base.DefaultAdapter<ArticleData> adapter) {
        instance.mAdapter = adapter;
    }

    /**
     * The list is kept under the field name mArticles, and the same reference is stored without
     * any copy being made here.
     */
    public static void injectDataList(ArticleListPresenter instance, ArrayList<ArticleData> dataList) {
        instance.mArticles = dataList;
    }
}
