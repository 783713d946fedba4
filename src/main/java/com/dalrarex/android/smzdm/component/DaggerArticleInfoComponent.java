/*
 * Builds the dependency graph for ArticleInfoActivity. A Builder collects an ArticleInfoModule and
 * an AppComponent, build() stops unless both are set, and the constructor wires every provider
 * once in initialize. Values owned by the AppComponent (repository manager, error handler,
 * AppManager, Application) are read through nested providers that cache nothing. The model, the
 * two contract objects, the presenter and RxPermissions come from module factories wrapped in
 * DoubleCheck, so each exists at most once per component. inject pulls the cached presenter and
 * RxPermissions and sets them on the activity.
 */
package com.dalrarex.android.smzdm.component;

import android.app.Application;

import com.dalrarex.android.smzdm.app.base.ArticleSearchPresenterBinder;
import com.dalrarex.android.smzdm.factory.ArticleInfoRxPermissionsFactory;
import com.dalrarex.android.smzdm.factory.AppViewFactory;
import com.dalrarex.android.smzdm.factory.ArticleInfoModule;
import com.dalrarex.android.smzdm.factory.ArticleInfoContractFactory;
import com.dalrarex.android.smzdm.mvp.contract.ArticleInfoContract;
import com.dalrarex.android.smzdm.mvp.model.ArticleInfoModel;
import com.dalrarex.android.smzdm.mvp.model.ArticleInfoModelFactory;
import com.dalrarex.android.smzdm.mvp.presenter.ArticleInfoPresenter;
import com.dalrarex.android.smzdm.mvp.presenter.ArticleInfoPresenterFactory;
import com.dalrarex.android.smzdm.mvp.ui.activity.ArticleInfoActivity;
import com.dalrarex.android.smzdm.mvp.ui.activity.ArticleInfoActivityMembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerArticleInfoComponent implements ArticleInfoComponent {
  // Reads the repository manager from the AppComponent on every get(); only the model factory uses
  // it.
  private AppManagerProvider appManagerProvider;

  private Provider<ArticleInfoModel> articleInfoModelProvider;

  // Holds the ArticleInfoModelApi that the module builds from the cached model; it is the
  // presenter factory's first argument.
  private Provider<ArticleInfoContract.ArticleInfoModelApi> articleInfoViewProvider;

  // Holds the ArticleInfoView, supplied by the module with no other inputs; it is the presenter
  // factory's second argument.
  private Provider<ArticleInfoContract.ArticleInfoView> articleInfoContractProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  // Supplies the AppComponent's AppManager to the presenter factory.
  private ImageLoaderProvider imageLoaderProvider;

  private ApplicationProvider applicationProvider;

  private Provider<ArticleInfoPresenter> articleInfoPresenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  // Private, so a component can only come from Builder.build(), which has already rejected a
  // missing module or AppComponent.
  private DaggerArticleInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // A provider field must be assigned before the line that passes it on. The factory receives the
  // field's value at that moment, and an unassigned field would still be null. The DoubleCheck
  // wrappers create nothing until their first get(), then return that same instance for the life
  // of this component.
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.articleInfoModelProvider =
        DoubleCheck.provider(ArticleInfoModelFactory.create(appManagerProvider));
    this.articleInfoViewProvider =
        DoubleCheck.provider(
            ArticleInfoContractFactory.create(builder.articleInfoModule, articleInfoModelProvider));
    this.articleInfoContractProvider =
        DoubleCheck.provider(AppViewFactory.create(builder.articleInfoModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The presenter factory is given providers rather than values, and the presenter is itself
    // cached, so a second inject on the same component reuses the first presenter.
    this.articleInfoPresenterProvider =
        DoubleCheck.provider(
            ArticleInfoPresenterFactory.newInstance(
                articleInfoViewProvider,
                articleInfoContractProvider,
                rxErrorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
    this.rxPermissionsProvider =
        DoubleCheck.provider(ArticleInfoRxPermissionsFactory.create(builder.articleInfoModule));
  }

  // Example: injecting two activities with one component gives both the same presenter and the
  // same RxPermissions object, because both come from cached providers.
  private ArticleInfoActivity injectArticleInfoActivity(ArticleInfoActivity instance) {
    ArticleSearchPresenterBinder.bindPresenter(instance, articleInfoPresenterProvider.get());
    ArticleInfoActivityMembersInjector.setRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  @Override
  public void inject(ArticleInfoActivity activity) {
    injectArticleInfoActivity(activity);
  }

  // Setters may be called in any order. Each throws NullPointerException at once on null, and
  // build() reports whichever input was never set.
  public static final class Builder {
    private ArticleInfoModule articleInfoModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Example: calling only appComponent(...) and then build() throws IllegalStateException naming
     * ArticleInfoModule, because the module is checked before the AppComponent.
     */
    public ArticleInfoComponent build() {
      if (articleInfoModule == null) {
        throw new IllegalStateException(
            ArticleInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerArticleInfoComponent(this);
    }

    public Builder articleInfoModule(ArticleInfoModule articleInfoModule) {
      this.articleInfoModule = Preconditions.checkNotNull(articleInfoModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Unlike the DoubleCheck providers, this and the three nested providers below cache nothing.
  // Every get() asks the AppComponent again and throws NullPointerException with the given message
  // if the answer is null.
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

  // Uncached lookup of the AppComponent's Application for the presenter factory.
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

  // Uncached lookup of the AppComponent's RxErrorHandler for the presenter factory.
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
