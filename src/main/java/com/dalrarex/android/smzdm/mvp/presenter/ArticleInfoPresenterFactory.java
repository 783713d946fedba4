/*
 * Dagger factory that builds an ArticleInfoPresenter. get passes the model and view into the
 * constructor, then has ArticleInfoPresenterMembersInjector set the error handler, AppManager and
 * Application as fields. Every get call creates a new presenter and asks each provider again, so
 * whether dependencies are shared depends only on how those providers are scoped. The fields are
 * set after the constructor returns, so the presenter's constructor cannot rely on them.
 */
package com.dalrarex.android.smzdm.mvp.presenter;

import android.app.Application;

import com.dalrarex.android.smzdm.mvp.contract.ArticleInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ArticleInfoPresenterFactory implements Factory<ArticleInfoPresenter> {
    /**
     * Supplies the constructor's first argument; the view provider below supplies the second.
     */
    private final Provider<ArticleInfoContract.ArticleInfoModelApi> modelProvider;

    private final Provider<ArticleInfoContract.ArticleInfoView> rootViewProvider;

    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final Provider<com.jess.arms.integration.AppManager> baseDependencyProvider;

    private final Provider<Application> applicationProvider;

    public ArticleInfoPresenterFactory(Provider<ArticleInfoContract.ArticleInfoModelApi> modelProvider, Provider<ArticleInfoContract.ArticleInfoView> rootViewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<com.jess.arms.integration.AppManager> baseDependencyProvider, Provider<Application> applicationProvider) {

        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.baseDependencyProvider = baseDependencyProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Unlike ArticleListPresenterFactory.newInstance, this returns a factory rather than a
     * presenter, so nothing is built until get is called.
     */
    public static ArticleInfoPresenterFactory newInstance(Provider<ArticleInfoContract.ArticleInfoModelApi> modelProvider,
                                                          Provider<ArticleInfoContract.ArticleInfoView> rootViewProvider,
                                                          Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                          Provider<com.jess.arms.integration.AppManager> baseDependencyProvider,
                                                          Provider<Application> applicationProvider) {
        return new ArticleInfoPresenterFactory(modelProvider, rootViewProvider, rxErrorHandlerProvider, baseDependencyProvider, applicationProvider);
    }

    @Override
    public ArticleInfoPresenter get() {
        ArticleInfoPresenter instance = new ArticleInfoPresenter(modelProvider.get(), rootViewProvider.get());
        // Field injection runs in this order: error handler, AppManager, Application. If a
        // provider throws here, the partly built presenter is never returned.
        ArticleInfoPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
        ArticleInfoPresenterMembersInjector.injectBaseDependency(instance, baseDependencyProvider.get());
        ArticleInfoPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
