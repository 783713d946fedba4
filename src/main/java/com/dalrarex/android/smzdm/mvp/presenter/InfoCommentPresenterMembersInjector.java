/*
 * Setters that assign injected values directly to InfoCommentPresenter fields, called by
 * InfoCommentPresenterFactory.get once the constructor has returned. None of them checks its
 * argument, so a null from a provider is stored as is.
 */
package com.dalrarex.android.smzdm.mvp.presenter;

import android.app.Application;

import com.dalrarex.android.smzdm.mvp.model.entity.main.InfoComment;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InfoCommentPresenterMembersInjector {

    public static void injectErrorHandler(InfoCommentPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectBaseDependency(InfoCommentPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectApplication(InfoCommentPresenter instance, Application application) {
        instance.mApplication = application;
    }

    /**
     * The DefaultAdapter value is stored as the presenter's mAdapter.
     */
    public static void injectAdapter(InfoCommentPresenter instance, com.jess.arms.base.DefaultAdapter<InfoComment> adapter) {
        instance.mAdapter = adapter;
    }

    /**
     * Comments are stored in mComments, not in mArticles as in the article presenters, and the
     * same list reference is kept.
     */
    public static void injectDataList(InfoCommentPresenter instance, ArrayList<InfoComment> dataList) {
        instance.mComments = dataList;
    }
}
