/*
 * Builds the dependency graph for MainFragment from a MainModule and an AppComponent, with the
 * same structure as the search graph. Uncached nested providers read the repository manager, error
 * handler, AppManager and Application from the AppComponent. Module factories wrapped in
 * DoubleCheck supply the model, model api, view, adapter, row list, presenter, RxPermissions and a
 * VirtualLayoutManager, each at most once per component. Here the adapter is a vlayout
 * DelegateAdapter built from the module alone, not from the row list, and the presenter factory
 * receives the two separately. Builder.build() returns the graph typed as MainFragmentComponent.
 */
package com.dalrarex.android.smzdm.component;

import android.app.Application;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dalrarex.android.smzdm.app.base.ArticleInfoPresenterBinder;
import com.dalrarex.android.smzdm.factory.MainAdapterFactory;
import com.dalrarex.android.smzdm.factory.MainLayoutManagerFactory;
import com.dalrarex.android.smzdm.di.module.MainModelApiFactory;
import com.dalrarex.android.smzdm.factory.MainModule;
import com.dalrarex.android.smzdm.factory.MainRowListFactory;
import com.dalrarex.android.smzdm.factory.MainRxPermissionsFactory;
import com.dalrarex.android.smzdm.factory.MainViewFactory;
import com.dalrarex.android.smzdm.mvp.contract.MainContract;
import com.dalrarex.android.smzdm.mvp.model.MainModel;
import com.dalrarex.android.smzdm.mvp.model.MainModelFactory;
import com.dalrarex.android.smzdm.mvp.model.entity.main.Row;
import com.dalrarex.android.smzdm.mvp.presenter.MainPresenter;
import com.dalrarex.android.smzdm.mvp.presenter.MainPresenterFactory;
import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.MainFragment;
import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.MainFragmentMembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects the main (home) fragment.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerMainComponent implements MainFragmentComponent {
  // Reads the repository manager from the AppComponent on each get(); only the model factory uses
  // it.
  private AppManagerProvider appManagerProvider;

  private Provider<MainModel> mainModelProvider;

  // Holds the MainModelApi that the module builds from the cached model; it is the first presenter
  // factory argument.
  private Provider<MainContract.MainModelApi> mainViewProvider;

  // Holds the MainView from the module alone; it is the second presenter factory argument.
  private Provider<MainContract.MainView> mainContractProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  // Supplies the AppComponent's AppManager, fetched again on each get().
  private ImageLoaderProvider imageLoaderProvider;

  private ApplicationProvider applicationProvider;

  // Built from the module with no other input.
  private Provider<com.alibaba.android.vlayout.DelegateAdapter> adapterProvider;

  // Cached list of Row objects. The presenter is its only user in this graph, unlike the list and
  // search graphs, where the adapter factory also takes the list.
  private Provider<ArrayList<Row>> mainDataListProvider;

  // Cached, so repeated injects on one component bind the same presenter to every fragment.
  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<VirtualLayoutManager> layoutManagerProvider;

  // Private, so a component can only come from Builder.build(), after both inputs are checked.
  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // The adapter and row list must exist before the presenter provider, which takes both.
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The repository lookup is assigned on the line above because this factory receives the
    // field's value now, and an unassigned field would be null.
    this.mainModelProvider = DoubleCheck.provider(MainModelFactory.create(appManagerProvider));
    this.mainViewProvider =
        DoubleCheck.provider(MainModelApiFactory.create(builder.mainModule, mainModelProvider));
    this.mainContractProvider = DoubleCheck.provider(MainViewFactory.create(builder.mainModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Cached, so the presenter and fragment share one adapter.
    this.adapterProvider =
        DoubleCheck.provider(MainAdapterFactory.create(builder.mainModule));
    this.mainDataListProvider = DoubleCheck.provider(MainRowListFactory.create(builder.mainModule));
    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainPresenterFactory.newInstance(
                mainViewProvider,
                mainContractProvider,
                rxErrorHandlerProvider,
                imageLoaderProvider,
                applicationProvider,
                adapterProvider,
                mainDataListProvider));
    this.rxPermissionsProvider =
        DoubleCheck.provider(MainRxPermissionsFactory.create(builder.mainModule));
    // The layout manager is cached as well, so two fragments injected from one component would be
    // handed the same VirtualLayoutManager.
    this.layoutManagerProvider =
        DoubleCheck.provider(MainLayoutManagerFactory.create(builder.mainModule));
  }

  // The fragment receives the same cached adapter the presenter holds, plus its own layout
  // manager.
  private MainFragment injectMainFragment(MainFragment instance) {
    ArticleInfoPresenterBinder.bindPresenter(instance, mainPresenterProvider.get());
    MainFragmentMembersInjector.setRxPermissions(instance, rxPermissionsProvider.get());
    MainFragmentMembersInjector.setLayoutManager(instance, layoutManagerProvider.get());
    MainFragmentMembersInjector.setAdapter(instance, adapterProvider.get());
    return instance;
  }

  @Override
  public void inject(MainFragment fragment) {
    injectMainFragment(fragment);
  }

  // Setters may be called in either order; each rejects null at once with NullPointerException.
  public static final class Builder {
    private MainModule mainModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    /**
     * Example: calling only mainModule(...) and then build() throws IllegalStateException naming
     * AppComponent; with neither set, MainModule is reported first.
     */
    public MainFragmentComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }
  }

  // This and the three nested providers below cache nothing. Every get() asks the AppComponent
  // again and throws NullPointerException with the given message if the answer is null.
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Uncached Application lookup for the presenter factory.
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Uncached AppManager lookup for the presenter factory.
  private static class ImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Uncached RxErrorHandler lookup for the presenter factory.
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
