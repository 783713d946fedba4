/*
 * Builds the object graph for PriceSearchFragment from a PriceSearchModule and an app-wide
 * AppComponent, then hands the fragment its presenter, permissions helper, layout manager and
 * adapter. The caller runs newBuilder, both setters and build in that order, and build passes the
 * Builder to the constructor. The constructor only wires providers in initialize and creates
 * nothing. Objects are made lazily on the first get() in injectPriceSearch, where the presenter
 * request pulls in the model, contract, view, app-level services, list and adapter. The four
 * nested providers forward single app-wide lookups and fail fast on a null result.
 */
package com.dalrarex.android.smzdm.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.dalrarex.android.smzdm.app.base.ArticleInfoPresenterBinder;
import com.dalrarex.android.smzdm.factory.PriceSearchRxPermissionsFactory;
import com.dalrarex.android.smzdm.factory.PriceSearchAdapterFactory;
import com.dalrarex.android.smzdm.factory.PriceSearchContractFactory;
import com.dalrarex.android.smzdm.factory.PriceSearchDataFactory;
import com.dalrarex.android.smzdm.factory.PriceSearchLayoutManagerFactory;
import com.dalrarex.android.smzdm.factory.PriceSearchModule;
import com.dalrarex.android.smzdm.factory.PriceSearchViewFactory;
import com.dalrarex.android.smzdm.mvp.contract.PriceSearchContract;
import com.dalrarex.android.smzdm.mvp.model.PriceSearchModel;
import com.dalrarex.android.smzdm.mvp.model.PriceSearchModelFactory;
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceRow;
import com.dalrarex.android.smzdm.mvp.presenter.PriceSearchPresenter;
import com.dalrarex.android.smzdm.mvp.presenter.PriceSearchPresenterFactory;
import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.PriceSearchFragment;
import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.PriceSearchMembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for the price search screen. Every scoped binding is cached per instance of
 * this class, so one component should serve one PriceSearchFragment.
 */
public final class DaggerPriceSearchComponent implements PriceSearchComponent {
  private ApplicationProvider applicationProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<PriceSearchModel> priceSearchModel;

  private Provider<PriceSearchContract.PriceSearchModelApi> priceSearchContract;

  private Provider<PriceSearchContract.PriceSearchView> priceSearchView;

  private Provider<ArrayList<PriceRow>> priceRows;

  private Provider<com.jess.arms.base.DefaultAdapter<PriceRow>> priceAdapter;

  private Provider<PriceSearchPresenter> pricePresenter;

  private Provider<RxPermissions> rxPermissions;

  private Provider<RecyclerView.LayoutManager> layoutManager;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are set.
   */
  private DaggerPriceSearchComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.priceSearchModel =
        DoubleCheck.provider(PriceSearchModelFactory.create(imageLoaderProvider));
    this.priceSearchContract =
        DoubleCheck.provider(PriceSearchContractFactory.create(builder.module, priceSearchModel));
    this.priceSearchView = DoubleCheck.provider(PriceSearchViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // priceRows is one cached provider passed to both priceAdapter and pricePresenter, so both
    // receive the same ArrayList object rather than two separate lists.
    this.priceRows = DoubleCheck.provider(PriceSearchDataFactory.create(builder.module));
    this.priceAdapter =
        DoubleCheck.provider(PriceSearchAdapterFactory.create(builder.module, priceRows));
    // The presenter depends on seven providers. Resolving it on the first get() builds the model,
    // contract, view, list and adapter in turn, and reads the three app-level services.
    this.pricePresenter =
        DoubleCheck.provider(
            PriceSearchPresenterFactory.create(
                priceSearchContract,
                priceSearchView,
                errorHandlerProvider,
                appManagerProvider,
                applicationProvider,
                priceAdapter,
                priceRows));
    this.rxPermissions = DoubleCheck.provider(PriceSearchRxPermissionsFactory.create(builder.module));
    this.layoutManager =
        DoubleCheck.provider(PriceSearchLayoutManagerFactory.create(builder.module));
  }

  /**
   * pricePresenter.get() runs first and already creates the cached adapter through its
   * dependencies, so priceAdapter.get() below returns that same adapter instance. Calling inject
   * twice on one component gives both fragments the same cached objects.
   */
  private PriceSearchFragment injectPriceSearch(PriceSearchFragment instance) {
    ArticleInfoPresenterBinder.bindPresenter(instance, pricePresenter.get());
    PriceSearchMembersInjector.injectRxPermissions(instance, rxPermissions.get());
    PriceSearchMembersInjector.injectLayoutManager(instance, layoutManager.get());
    PriceSearchMembersInjector.injectAdapter(instance, priceAdapter.get());
    return instance;
  }

  @Override
  public void inject(PriceSearchFragment activity) {
    injectPriceSearch(activity);
  }

  public static final class Builder {
    private PriceSearchModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * A null argument is rejected here with a NullPointerException from Preconditions, so build
     * only has to detect a setter that was never called.
     */
    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(PriceSearchModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The module is checked before appComponent. For example, a builder with only setAppComponent
     * called fails with an IllegalStateException naming PriceSearchModule.
     */
    public PriceSearchComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            PriceSearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPriceSearchComponent(this);
    }
  }

  // Bindings below are read from the app-wide component.
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // These app-level providers are not wrapped in DoubleCheck, so each get() asks the
      // AppComponent again. A null answer throws a NullPointerException with the given message
      // instead of passing null on to a factory.
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppComponent's repository manager, which initialize feeds to
   * PriceSearchModelFactory.
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the app-wide RxErrorHandler to the presenter factory.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the app-wide AppManager to the presenter factory.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
