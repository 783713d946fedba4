/*
 * Dagger factory for ArticleListPresenter. get builds the presenter from the model and view, then
 * sets the error handler, AppManager, Application, list adapter and article list through
 * ArticleListPresenterMembersInjector, in that order. Each get creates a fresh presenter and
 * queries each provider once for it. The adapter and the list come from separate providers, and
 * this class does not tie one to the other.
 */
package com.dalrarex.android.smzdm.mvp.presenter;

import android.app.Application;

import com.dalrarex.android.smzdm.mvp.contract.ArticleListContract;
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleData;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an ArticleListPresenter from seven providers, two for the constructor and five for
 * field injection.
 */
public final class ArticleListPresenterFactory implements Factory<ArticleListPresenter> {
    /**
     * Unlike the fields of the other presenter factories, these providers are not final, yet only
     * the constructor assigns them.
     */
    private Provider<ArticleListContract.ArticleListModelApi> modelProvider;

    private Provider<ArticleListContract.ArticleListView> viewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<com.jess.arms.integration.AppManager> baseDependencyProvider;

    private Provider<Application> applicationProvider;

    private Provider<com.jess.arms.base.DefaultAdapter<ArticleData>> dataSourceProvider;

    private Provider<ArrayList<ArticleData>> dataListProvider;

    public ArticleListPresenterFactory(Provider<ArticleListContract.ArticleListModelApi> modelProvider, Provider<ArticleListContract.ArticleListView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<com.jess.arms.integration.AppManager> baseDependencyProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.base.DefaultAdapter<ArticleData>> dataSourceProvider, Provider<ArrayList<ArticleData>> dataListProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.baseDependencyProvider = baseDependencyProvider;
        this.applicationProvider = applicationProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.dataListProvider = dataListProvider;
    }

    /**
     * Builds the presenter with the constructor alone, so none of the five injected fields gets a
     * value here; the caller is left to set them.
     */
    public static ArticleListPresenter newInstance(ArticleListContract.ArticleListModelApi model, ArticleListContract.ArticleListView view) {
        return new ArticleListPresenter(model, view);
    }

    @Override
    public ArticleListPresenter get() {
        ArticleListPresenter instance = new ArticleListPresenter(modelProvider.get(), viewProvider.get());
        ArticleListPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
        ArticleListPresenterMembersInjector.injectBaseDependency(instance, baseDependencyProvider.get());
        ArticleListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        // Adapter and list are injected last, after the framework fields, so both are in place by
        // the time get returns.
        ArticleListPresenterMembersInjector.injectAdapter(instance, dataSourceProvider.get());
        ArticleListPresenterMembersInjector.injectDataList(instance, dataListProvider.get());
        return instance;
    }
}
