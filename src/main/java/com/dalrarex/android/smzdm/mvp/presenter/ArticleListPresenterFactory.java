package com.dalrarex.android.smzdm.mvp.presenter;

import android.app.Application;

import com.dalrarex.android.smzdm.mvp.contract.ArticleListContract;
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleData;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * These providers are never assigned, so get would throw a NullPointerException as written.
 */
public final class ArticleListPresenterFactory implements Factory<ArticleListPresenter> {
    private Provider<ArticleListContract.ArticleListModelApi> modelProvider;

    private Provider<ArticleListContract.ArticleListView> viewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<com.jess.arms.integration.AppManager> baseDependencyProvider;

    private Provider<Application> applicationProvider;

    private Provider<com.jess.arms.base.DefaultAdapter<ArticleData>> dataSourceProvider;

    private Provider<ArrayList<ArticleData>> dataListProvider;


    /**
     * Only the constructor runs here, so the injected fields stay unset on the returned presenter.
     */
    public static ArticleListPresenter newInstance(ArticleListContract.ArticleListModelApi model, ArticleListContract.ArticleListView view) {
        return new ArticleListPresenter(model, view);
    }

    /**
     * Calls the constructor first, then injects the five fields, each from its own provider.
     */
    @Override
    public ArticleListPresenter get() {
        ArticleListPresenter instance = new ArticleListPresenter(modelProvider.get(), viewProvider.get());
        ArticleListPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
        ArticleListPresenterMembersInjector.injectBaseDependency(instance, baseDependencyProvider.get());
        ArticleListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        // The adapter and the list come from separate providers, so any link between them is up to
        // those providers.
        ArticleListPresenterMembersInjector.injectAdapter(instance, dataSourceProvider.get());
        ArticleListPresenterMembersInjector.injectDataList(instance, dataListProvider.get());
        return instance;
    }
}
