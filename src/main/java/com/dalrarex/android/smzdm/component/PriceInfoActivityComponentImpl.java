/*
 * Assembles PriceInfoActivity's dependencies from a PriceInfoModule and an AppComponent, and the
 * Builder refuses to build without both. initialize() passes the repository manager to the model,
 * the model to the contract's model API, and that API with the view and three AppComponent-backed
 * providers to the presenter. inject() fills in the activity's presenter and RxPermissions, the
 * only two members set here.
 */
package com.dalrarex.android.smzdm.component;

import android.app.Application;

import com.dalrarex.android.smzdm.app.base.ArticleSearchPresenterBinder;
import com.dalrarex.android.smzdm.factory.PriceInfoContractFactory;
import com.dalrarex.android.smzdm.factory.PriceInfoModule;
import com.dalrarex.android.smzdm.factory.PriceInfoRxPermissionsFactory;
import com.dalrarex.android.smzdm.factory.PriceInfoViewFactory;
import com.dalrarex.android.smzdm.mvp.contract.PriceInfoContract;
import com.dalrarex.android.smzdm.mvp.model.PriceInfoModel;
import com.dalrarex.android.smzdm.mvp.model.PriceInfoModelFactory;
import com.dalrarex.android.smzdm.mvp.presenter.PriceInfoPresenter;
import com.dalrarex.android.smzdm.mvp.presenter.PriceInfoPresenterFactory;
import com.dalrarex.android.smzdm.mvp.ui.activity.PriceInfoActivity;
import com.dalrarex.android.smzdm.mvp.ui.activity.PriceInfoActivityMembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PriceInfoActivityComponentImpl implements PriceInfoComponent {
  /**
   * Yields the PriceInfoModelApi, made by the module from the cached model; the presenter factory
   * receives it first.
   */
  private Provider<PriceInfoContract.PriceInfoModelApi> priceInfoViewProvider;

  /**
   * Yields the PriceInfoView, which the module builds with no other input; the presenter factory
   * receives it second.
   */
  private Provider<PriceInfoContract.PriceInfoView> priceInfoContractProvider;

  private Provider<PriceInfoModel> priceInfoModelProvider;

  /**
   * This field and the next three skip DoubleCheck, so each get() asks the AppComponent anew.
   */
  private AppManagerProvider appManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ExtraProvider extraProvider;

  private ApplicationProvider applicationProvider;

  private Provider<PriceInfoPresenter> priceInfoPresenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Private, so every instance passes through Builder.build() and its null checks.
   */
  private PriceInfoActivityComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The model is created on the first get() and the same instance is returned on each later call
    // on this component.
    this.priceInfoModelProvider = DoubleCheck.provider(PriceInfoModelFactory.create(appManagerProvider));
    this.priceInfoViewProvider = DoubleCheck.provider(PriceInfoContractFactory.create(builder.priceInfoModule, priceInfoModelProvider));
    this.priceInfoContractProvider = DoubleCheck.provider(PriceInfoViewFactory.create(builder.priceInfoModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.extraProvider = new ExtraProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The arguments match the factory's parameter order: model API, view, error handler,
    // AppManager, Application.
    this.priceInfoPresenterProvider = DoubleCheck.provider(PriceInfoPresenterFactory.create(priceInfoViewProvider, priceInfoContractProvider, rxErrorHandlerProvider, extraProvider, applicationProvider));
    this.rxPermissionsProvider = DoubleCheck.provider(PriceInfoRxPermissionsFactory.create(builder.priceInfoModule));
  }

  /**
   * Both members come from cached providers, so repeated injection through one component reuses
   * one presenter and one RxPermissions.
   */
  private PriceInfoActivity injectPriceInfoActivity(PriceInfoActivity instance) {
    ArticleSearchPresenterBinder.bindPresenter(instance, priceInfoPresenterProvider.get());
    PriceInfoActivityMembersInjector.setRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  @Override
  public void inject(PriceInfoActivity priceInfoActivity) {
    injectPriceInfoActivity(priceInfoActivity);
  }

  /**
   * Holds the module and the AppComponent until build(); setters return this builder for chaining,
   * and a second call replaces the first value.
   */
  public static final class Builder {
    private PriceInfoModule priceInfoModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws NullPointerException immediately on null, leaving build() to catch a setter that was
     * never called.
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder priceInfoModule(PriceInfoModule priceInfoModule) {
      this.priceInfoModule = Preconditions.checkNotNull(priceInfoModule);
      return this;
    }

    /**
     * With neither value set, the exception names PriceInfoModule, because the module is checked
     * first.
     */
    public PriceInfoComponent build() {
      if (priceInfoModule == null) {
        throw new IllegalStateException(PriceInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PriceInfoActivityComponentImpl(this);
    }
  }

  /**
   * Presents the AppComponent's repositoryManager() as the Provider that the model factory needs.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public com.jess.arms.integration.IRepositoryManager getAppManager() {
      // A null repository manager is reported as a NullPointerException with this message.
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
   * Supplies the AppComponent's AppManager, which is the presenter factory's fourth argument.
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
   * Supplies the AppComponent's Application, which is the presenter factory's fifth argument.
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
