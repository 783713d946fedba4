/*
 * Dagger factory for ArticleSearchPresenter, shaped like the list factory. get constructs the
 * presenter from the model and view, then sets the error handler, AppManager, Application, adapter
 * and result list through ArticleSearchPresenterMembersInjector. Each get yields a new presenter
 * and pulls one value from each of the seven providers. Injection follows construction, so the
 * constructor sees none of the five injected fields.
 */
package com.dalrarex.android.smzdm.mvp.presenter;

import android.app.Application;

import com.dalrarex.android.smzdm.mvp.contract.ArticleSearchContract;
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleData;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ArticleSearchPresenterFactory implements Factory<ArticleSearchPresenter> {
    private final Provider<ArticleSearchContract.ArticleSearchModelApi> modelProvider;

    private final Provider<ArticleSearchContract.ArticleSearchView> viewProvider;

    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final Provider<com.jess.arms.integration.AppManager> baseDependencyProvider;

    private final Provider<Application> applicationProvider;

    /**
     * Supplies the DefaultAdapter of ArticleData items; dataListProvider below supplies the
     * ArrayList, and the two are injected as separate values.
     */
    private final Provider<com.jess.arms.base.DefaultAdapter<ArticleData>> dataSourceProvider;

    private final Provider<ArrayList<ArticleData>> dataListProvider;

    /**
     * Only stores the providers and queries none of them, so creating the factory creates no
     * dependencies until get runs.
     */
    public ArticleSearchPresenterFactory(Provider<ArticleSearchContract.ArticleSearchModelApi> modelProvider, Provider<ArticleSearchContract.ArticleSearchView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<com.jess.arms.integration.AppManager> baseDependencyProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.base.DefaultAdapter<ArticleData>> dataSourceProvider, Provider<ArrayList<ArticleData>> dataListProvider) {

        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.baseDependencyProvider = baseDependencyProvider;
        this.applicationProvider = applicationProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.dataListProvider = dataListProvider;
    }

    /**
     * Returns a new factory over the same seven providers, unlike
     * ArticleListPresenterFactory.newInstance, which returns a presenter without field injection.
     */
    public static ArticleSearchPresenterFactory newInstance(Provider<ArticleSearchContract.ArticleSearchModelApi> modelProvider,
                                                            Provider<ArticleSearchContract.ArticleSearchView> viewProvider,
                                                            Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                            Provider<com.jess.arms.integration.AppManager> baseDependencyProvider,
                                                            Provider<Application> applicationProvider,
                                                            Provider<com.jess.arms.base.DefaultAdapter<ArticleData>> dataSourceProvider,
                                                            Provider<ArrayList<ArticleData>> dataListProvider) {
        return new ArticleSearchPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, baseDependencyProvider, applicationProvider, dataSourceProvider, dataListProvider);
    }

    @Override
    public ArticleSearchPresenter get() {
        // Model and view are fetched first because the presenter constructor takes them;
        // everything else is assigned afterwards.
        ArticleSearchPresenter instance = new ArticleSearchPresenter(modelProvider.get(), viewProvider.get());
        ArticleSearchPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
        ArticleSearchPresenterMembersInjector.injectBaseDependency(instance, baseDependencyProvider.get());
        ArticleSearchPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        // The adapter goes in before the list, but both are set before the presenter is handed
        // back.
        ArticleSearchPresenterMembersInjector.injectAdapter(instance, dataSourceProvider.get());
        ArticleSearchPresenterMembersInjector.injectDataList(instance, dataListProvider.get());
        return instance;
    }
}
