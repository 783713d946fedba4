/*
 * Dagger factory for InfoCommentPresenter. get passes the model and view to the constructor, then
 * has InfoCommentPresenterMembersInjector set the error handler, AppManager, Application, a
 * DefaultAdapter of InfoComment items and the comment list. A new presenter is built on each get,
 * with one value requested from each of the seven providers. The five fields are set only after
 * construction, so code inside the constructor must not read them.
 */
package com.dalrarex.android.smzdm.mvp.presenter;

import android.app.Application;

import com.dalrarex.android.smzdm.mvp.contract.InfoCommentContract;
import com.dalrarex.android.smzdm.mvp.model.entity.main.InfoComment;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InfoCommentPresenterFactory implements Factory<InfoCommentPresenter> {
    private final Provider<InfoCommentContract.InfoCommentModelApi> modelProvider;

    private final Provider<InfoCommentContract.InfoCommentView> viewProvider;

    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final Provider<com.jess.arms.integration.AppManager> baseDependencyProvider;

    private final Provider<Application> applicationProvider;

    /**
     * The adapter and the comment list are typed on InfoComment, matching the
     * Response<Data<InfoComment>> that HomeService.infoComment returns.
     */
    private final Provider<com.jess.arms.base.DefaultAdapter<InfoComment>> dataSourceProvider;

    private final Provider<ArrayList<InfoComment>> dataListProvider;

    /**
     * Stores the seven providers without calling them, so no dependency is built until get runs.
     */
    public InfoCommentPresenterFactory(Provider<InfoCommentContract.InfoCommentModelApi> modelProvider, Provider<InfoCommentContract.InfoCommentView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<com.jess.arms.integration.AppManager> baseDependencyProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.base.DefaultAdapter<InfoComment>> dataSourceProvider, Provider<ArrayList<InfoComment>> dataListProvider) {

        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.baseDependencyProvider = baseDependencyProvider;
        this.applicationProvider = applicationProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.dataListProvider = dataListProvider;
    }

    /**
     * Static entry point that returns a new factory rather than a presenter; the arguments go to
     * the constructor in the same order.
     */
    public static InfoCommentPresenterFactory newInstance(Provider<InfoCommentContract.InfoCommentModelApi> modelProvider,
                                                          Provider<InfoCommentContract.InfoCommentView> viewProvider,
                                                          Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                          Provider<com.jess.arms.integration.AppManager> baseDependencyProvider,
                                                          Provider<Application> applicationProvider,
                                                          Provider<com.jess.arms.base.DefaultAdapter<InfoComment>> dataSourceProvider,
                                                          Provider<ArrayList<InfoComment>> dataListProvider) {
        return new InfoCommentPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, baseDependencyProvider, applicationProvider, dataSourceProvider, dataListProvider);
    }

    @Override
    public InfoCommentPresenter get() {
        // Construction comes first because the presenter constructor takes the model and view;
        // each later call injects one field.
        InfoCommentPresenter instance = new InfoCommentPresenter(modelProvider.get(), viewProvider.get());
        InfoCommentPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
        InfoCommentPresenterMembersInjector.injectBaseDependency(instance, baseDependencyProvider.get());
        InfoCommentPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        // The order of the last two calls does not matter to this class, because neither injector
        // method reads the other field.
        InfoCommentPresenterMembersInjector.injectAdapter(instance, dataSourceProvider.get());
        InfoCommentPresenterMembersInjector.injectDataList(instance, dataListProvider.get());
        return instance;
    }
}
