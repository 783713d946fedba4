/*
 * Dagger factory for MainPresenter. get constructs the presenter from the model and view, then
 * MainPresenterMembersInjector sets the error handler, AppManager, Application, a vlayout
 * DelegateAdapter and a list of Row objects. Each get returns a new presenter and queries each
 * provider once. The DelegateAdapter and the rows come from separate providers, and this class
 * does not connect them.
 */
package com.dalrarex.android.smzdm.mvp.presenter;

import android.app.Application;

import com.dalrarex.android.smzdm.mvp.contract.MainContract;
import com.dalrarex.android.smzdm.mvp.model.entity.main.Row;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterFactory implements Factory<MainPresenter> {
    private final Provider<MainContract.MainModelApi> modelProvider;

    private final Provider<MainContract.MainView> viewProvider;

    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final Provider<com.jess.arms.integration.AppManager> baseDependencyProvider;

    private final Provider<Application> applicationProvider;

    /**
     * This is typed on the vlayout DelegateAdapter rather than DefaultAdapter, unlike the other
     * presenter factories here.
     */
    private final Provider<com.alibaba.android.vlayout.DelegateAdapter> adapterProvider;

    /**
     * Supplies the ArrayList of Row that get injects as the presenter's rows field.
     */
    private final Provider<ArrayList<Row>> rowListProvider;

    /**
     * Only assigns the providers; nothing is requested from them until get runs.
     */
    public MainPresenterFactory(Provider<MainContract.MainModelApi> modelProvider, Provider<MainContract.MainView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<com.jess.arms.integration.AppManager> baseDependencyProvider, Provider<Application> applicationProvider, Provider<com.alibaba.android.vlayout.DelegateAdapter> adapterProvider, Provider<ArrayList<Row>> rowListProvider) {

        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.baseDependencyProvider = baseDependencyProvider;
        this.applicationProvider = applicationProvider;
        this.adapterProvider = adapterProvider;
        this.rowListProvider = rowListProvider;
    }

    /**
     * Returns a factory over the given providers, like the search and comment factories, rather
     * than a bare presenter.
     */
    public static MainPresenterFactory newInstance(Provider<MainContract.MainModelApi> modelProvider,
                                                   Provider<MainContract.MainView> viewProvider,
                                                   Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                   Provider<com.jess.arms.integration.AppManager> baseDependencyProvider,
                                                   Provider<Application> applicationProvider,
                                                   Provider<com.alibaba.android.vlayout.DelegateAdapter> adapterProvider,
                                                   Provider<ArrayList<Row>> rowListProvider) {
        return new MainPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, baseDependencyProvider, applicationProvider, adapterProvider, rowListProvider);
    }

    @Override
    public MainPresenter get() {
        // Model and view are fetched first because the constructor needs them; the five field
        // values are fetched afterwards, one each.
        MainPresenter instance = new MainPresenter(modelProvider.get(), viewProvider.get());
        MainPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
        MainPresenterMembersInjector.injectBaseDependency(instance, baseDependencyProvider.get());
        MainPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        // The adapter is set before the rows, as in the other factories; either order gives the
        // same state, since the setters only assign.
        MainPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
        MainPresenterMembersInjector.injectRowList(instance, rowListProvider.get());
        return instance;
    }
}
