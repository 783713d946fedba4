/*
 * Builds NewsInfoActivity's dependencies from a NewsInfoModule and an AppComponent, both of which
 * the Builder requires. initialize() links the repository manager to the model, the model to the
 * contract's model API, and that API plus the view and three AppComponent-backed providers to the
 * presenter. inject() then gives the activity the presenter and an RxPermissions object. No list,
 * adapter or layout manager is wired here.
 */
package com.dalrarex.android.smzdm.component;

import android.app.Application;

import com.dalrarex.android.smzdm.app.base.ArticleSearchPresenterBinder;
import com.dalrarex.android.smzdm.factory.NewsInfoContractFactory;
import com.dalrarex.android.smzdm.factory.NewsInfoModule;
import com.dalrarex.android.smzdm.factory.NewsInfoRxPermissionsFactory;
import com.dalrarex.android.smzdm.factory.NewsInfoViewFactory;
import com.dalrarex.android.smzdm.mvp.contract.NewsInfoContract;
import com.dalrarex.android.smzdm.mvp.model.NewsInfoModel;
import com.dalrarex.android.smzdm.mvp.model.NewsInfoModelFactory;
import com.dalrarex.android.smzdm.mvp.presenter.NewsInfoPresenter;
import com.dalrarex.android.smzdm.mvp.presenter.NewsInfoPresenterFactory;
import com.dalrarex.android.smzdm.mvp.ui.activity.NewsInfoActivity;
import com.dalrarex.android.smzdm.mvp.ui.activity.NewsInfoActivityMembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsInfoActivityComponentImpl implements NewsInfoComponent {
  /**
   * Yields the NewsInfoModelApi, made by the module from the cached model; it is the presenter
   * factory's first argument.
   */
  private Provider<NewsInfoContract.NewsInfoModelApi> newsInfoViewProvider;

  /**
   * Yields the NewsInfoView, which the module makes on its own; it is the presenter factory's
   * second argument.
   */
  private Provider<NewsInfoContract.NewsInfoView> newsInfoContractProvider;

  private Provider<NewsInfoModel> newsInfoModelProvider;

  /**
   * Left unwrapped like the three fields below it, so each get() calls the AppComponent again.
   */
  private AppManagerProvider appManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ExtraProvider extraProvider;

  private ApplicationProvider applicationProvider;

  private Provider<NewsInfoPresenter> newsInfoPresenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Reachable only through Builder.build(), so both builder fields are non-null by the time
   * initialize() reads them.
   */
  private NewsInfoActivityComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The DoubleCheck wrapper means the model is made on the first get() and reused by every later
    // get() on this component.
    this.newsInfoModelProvider = DoubleCheck.provider(NewsInfoModelFactory.create(appManagerProvider));
    this.newsInfoViewProvider = DoubleCheck.provider(NewsInfoContractFactory.create(builder.newsInfoModule, newsInfoModelProvider));
    this.newsInfoContractProvider = DoubleCheck.provider(NewsInfoViewFactory.create(builder.newsInfoModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.extraProvider = new ExtraProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The five providers follow the factory's parameter order: model API, view, error handler,
    // AppManager, Application.
    this.newsInfoPresenterProvider = DoubleCheck.provider(NewsInfoPresenterFactory.create(newsInfoViewProvider, newsInfoContractProvider, rxErrorHandlerProvider, extraProvider, applicationProvider));
    this.rxPermissionsProvider = DoubleCheck.provider(NewsInfoRxPermissionsFactory.create(builder.newsInfoModule));
  }

  /**
   * Both values come from cached providers, so repeated injection through one component reuses one
   * presenter and one RxPermissions.
   */
  private NewsInfoActivity injectNewsInfoActivity(NewsInfoActivity instance) {
    // The presenter is bound through ArticleSearchPresenterBinder, while permissions go through
    // the activity's members injector.
    ArticleSearchPresenterBinder.bindPresenter(instance, newsInfoPresenterProvider.get());
    NewsInfoActivityMembersInjector.setRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  @Override
  public void inject(NewsInfoActivity newsInfoActivity) {
    injectNewsInfoActivity(newsInfoActivity);
  }

  /**
   * Holds the module and the AppComponent until build(); each setter returns this builder so that
   * calls can be chained.
   */
  public static final class Builder {
    private NewsInfoModule newsInfoModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException, so build() only catches a setter that was
     * skipped.
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder newsInfoModule(NewsInfoModule newsInfoModule) {
      this.newsInfoModule = Preconditions.checkNotNull(newsInfoModule);
      return this;
    }

    /**
     * The module is checked first, so when both are missing the message names NewsInfoModule.
     */
    public NewsInfoComponent build() {
      if (newsInfoModule == null) {
        throw new IllegalStateException(NewsInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new NewsInfoActivityComponentImpl(this);
    }
  }

  /**
   * Wraps the AppComponent's repositoryManager() as the Provider that the model factory needs.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public com.jess.arms.integration.IRepositoryManager getAppManager() {
      // A null from the AppComponent becomes a NullPointerException with this message rather than
      // a null model dependency.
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
   * Provides the AppComponent's AppManager; the presenter factory takes it as its fourth argument.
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
   * Provides the Application from the AppComponent; the presenter factory takes it as its fifth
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
