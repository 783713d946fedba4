/*
 * Builds the PriceListFragment's object graph from a PriceListModule and an app-level
 * AppComponent, and the Builder must receive both before build() succeeds. initialize() chains
 * providers: the repository manager feeds the model, and the model feeds the contract's model API.
 * That API, the view, the shared item list, the adapter and three AppComponent-backed providers
 * then feed the presenter. inject() copies the presenter, permissions, layout manager and adapter
 * into a fragment, while objects taken from the AppComponent are fetched afresh on each get().
 */
package com.dalrarex.android.smzdm.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.dalrarex.android.smzdm.app.base.ArticleInfoPresenterBinder;
import com.dalrarex.android.smzdm.factory.PriceListAdapterFactory;
import com.dalrarex.android.smzdm.factory.PriceListContractFactory;
import com.dalrarex.android.smzdm.factory.PriceListDataFactory;
import com.dalrarex.android.smzdm.factory.PriceListLayoutManagerFactory;
import com.dalrarex.android.smzdm.factory.PriceListModule;
import com.dalrarex.android.smzdm.factory.PriceListRxPermissionsFactory;
import com.dalrarex.android.smzdm.factory.PriceListViewFactory;
import com.dalrarex.android.smzdm.mvp.contract.PriceListContract;
import com.dalrarex.android.smzdm.mvp.model.PriceListModel;
import com.dalrarex.android.smzdm.mvp.model.PriceListModelFactory;
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceRow;
import com.dalrarex.android.smzdm.mvp.presenter.PriceListPresenter;
import com.dalrarex.android.smzdm.mvp.presenter.PriceListPresenterFactory;
import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.PriceListFragment;
import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.PriceListFragmentMembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for PriceListFragment. It supplies a presenter, a list, an adapter and a layout
 * manager, each cached once per component instance.
 */
public final class DaggerPriceListComponent implements PriceListFragmentComponent {
  /**
   * Yields the contract's PriceListModelApi, which the module makes from the cached model; the
   * presenter factory takes it as its first argument.
   */
  private Provider<PriceListContract.PriceListModelApi> priceListViewProvider;

  /**
   * Yields the PriceListView, which the module makes with no other input; the presenter factory
   * takes it as its second argument.
   */
  private Provider<PriceListContract.PriceListView> priceListContractProvider;

  private Provider<PriceListModel> priceListModelProvider;

  /**
   * This provider and the next three are not wrapped in DoubleCheck, so every get() asks the
   * AppComponent again instead of reusing a first result.
   */
  private AppManagerProvider appManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ExtraProvider extraProvider;

  private ApplicationProvider applicationProvider;

  /**
   * A single cached list object is handed to both the adapter factory and the presenter factory,
   * so both receive the same ArrayList.
   */
  private Provider<ArrayList<PriceRow>> priceListItemsProvider;

  private Provider<com.jess.arms.base.DefaultAdapter<PriceRow>> priceListAdapterProvider;

  private Provider<PriceListPresenter> priceListPresenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that both
   * inputs are set.
   */
  private DaggerPriceListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // DoubleCheck makes the first get() call the model factory and makes every later get() return
    // that same model.
    this.priceListModelProvider = DoubleCheck.provider(PriceListModelFactory.create(appManagerProvider));
    this.priceListViewProvider = DoubleCheck.provider(PriceListContractFactory.create(builder.priceListModule, priceListModelProvider));
    this.priceListContractProvider = DoubleCheck.provider(PriceListViewFactory.create(builder.priceListModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.extraProvider = new ExtraProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The list depends only on the module and must be assigned before the adapter and presenter
    // providers that take it.
    this.priceListItemsProvider = DoubleCheck.provider(PriceListDataFactory.create(builder.priceListModule));
    this.priceListAdapterProvider = DoubleCheck.provider(PriceListAdapterFactory.create(builder.priceListModule, priceListItemsProvider));
    // The seven providers go in the order of the factory's parameters, and the adapter and list
    // providers passed here are the same ones the fragment's adapter comes from.
    this.priceListPresenterProvider = DoubleCheck.provider(PriceListPresenterFactory.create(priceListViewProvider, priceListContractProvider, rxErrorHandlerProvider, extraProvider, applicationProvider, priceListAdapterProvider, priceListItemsProvider));
    this.rxPermissionsProvider = DoubleCheck.provider(PriceListRxPermissionsFactory.create(builder.priceListModule));
    this.layoutManagerProvider = DoubleCheck.provider(PriceListLayoutManagerFactory.create(builder.priceListModule));
  }

  /**
   * Each get() here returns the component's cached object, so two fragments injected by one
   * component receive the same presenter, permissions, layout manager and adapter.
   */
  private PriceListFragment injectPriceListFragment(PriceListFragment instance) {
    ArticleInfoPresenterBinder.bindPresenter(instance, priceListPresenterProvider.get());
    PriceListFragmentMembersInjector.setRxPermissions(instance, rxPermissionsProvider.get());
    PriceListFragmentMembersInjector.setLayoutManager(instance, layoutManagerProvider.get());
    // This adapter comes from the same cached provider the presenter factory was given, so the
    // fragment holds the very adapter object passed toward the presenter.
    PriceListFragmentMembersInjector.setAdapter(instance, priceListAdapterProvider.get());
    return instance;
  }

  @Override
  public void inject(PriceListFragment priceListFragment) {
    injectPriceListFragment(priceListFragment);
  }

  /**
   * Collects the two required inputs; each setter returns the builder for chaining, and calling a
   * setter again replaces the earlier value.
   */
  public static final class Builder {
    private PriceListModule priceListModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException right away, so build() only has to detect a
     * setter that was never called.
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder priceListModule(PriceListModule priceListModule) {
      this.priceListModule = Preconditions.checkNotNull(priceListModule);
      return this;
    }

    /**
     * The module is checked before the app component, so with neither set the exception names
     * PriceListModule; each call makes a new component from the current values.
     */
    public PriceListFragmentComponent build() {
      if (priceListModule == null) {
        throw new IllegalStateException(PriceListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPriceListComponent(this);
    }
  }

  /**
   * Adapts the AppComponent's repositoryManager() to a Provider so that the model factory can take
   * it.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public com.jess.arms.integration.IRepositoryManager getAppManager() {
      // If the app component returns null, this throws NullPointerException with the given message
      // instead of passing null on to the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return getAppManager();
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public RxErrorHandler getRxErrorHandler() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RxErrorHandler get() {
      return getRxErrorHandler();
    }
  }

  /**
   * Supplies the AppComponent's AppManager, which the presenter factory takes as its fourth
   * argument.
   */
  private static class ExtraProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ExtraProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public com.jess.arms.integration.AppManager getExtra() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return getExtra();
    }
  }

  /**
   * Supplies the Application from the AppComponent, which the presenter factory takes as its fifth
   * argument.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public Application getApplication() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Application get() {
      return getApplication();
    }
  }
}
