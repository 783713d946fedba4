/*
 * Static setters that write straight into ArticleInfoPresenter fields, which therefore cannot be
 * private; ArticleInfoPresenterFactory.get calls all three after construction.
 */
package com.dalrarex.android.smzdm.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ArticleInfoPresenterMembersInjector {

    /**
     * Stores the handler exactly as given, including null, since no check is made.
     */
    public static void injectErrorHandler(ArticleInfoPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    /**
     * The AppManager argument is stored in the mAppManager field.
     */
    public static void injectBaseDependency(ArticleInfoPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectApplication(ArticleInfoPresenter instance, Application application) {
        instance.mApplication = application;
    }
}
