/*
 * Builds the dependency graph for ArticleSearchFragment from an ArticleSearchModule and an
 * AppComponent. initialize creates uncached nested providers for the AppComponent's repository
 * manager, error handler, AppManager and Application. It also creates DoubleCheck-cached providers
 * for the model, model api, view, data list, adapter, presenter, RxPermissions and layout manager.
 * The presenter factory receives the adapter and list providers along with the rest. inject sets
 * the cached presenter, RxPermissions, layout manager and adapter on the fragment, so presenter
 * and fragment share one adapter and one list for the life of the component.
 */
package com.dalrarex.android.smzdm.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.dalrarex.android.smzdm.app.base.ArticleInfoPresenterBinder;
import com.dalrarex.android.smzdm.factory.ArticleSearchAdapterFactory;
import com.dalrarex.android.smzdm.factory.ArticleSearchDataListFactory;
import com.dalrarex.android.smzdm.factory.ArticleSearchLayoutManagerFactory;
import com.dalrarex.android.smzdm.di.module.ArticleSearchModelApiFactory;
import com.dalrarex.android.smzdm.factory.ArticleSearchModule;
import com.dalrarex.android.smzdm.factory.ArticleSearchRxPermissionsFactory;
import com.dalrarex.android.smzdm.factory.ArticleSearchViewFactory;
import com.dalrarex.android.smzdm.mvp.contract.ArticleSearchContract;
import com.dalrarex.android.smzdm.mvp.model.ArticleSearchModel;
import com.dalrarex.android.smzdm.mvp.model.ArticleSearchModelFactory;
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleData;
import com.dalrarex.android.smzdm.mvp.presenter.ArticleSearchPresenter;
import com.dalrarex.android.smzdm.mvp.presenter.ArticleSearchPresenterFactory;
import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.ArticleSearchFragment;
import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.ArticleSearchFragmentMembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerArticleSearchComponent implements ArticleSearchComponent {
  private AppManagerProvider appManagerProvider;

  private Provider<ArticleSearchModel> articleSearchModelProvider;

  // Holds the ArticleSearchModelApi that the module builds from the cached model; it is the first
  // presenter factory argument.
  private Provider<ArticleSearchContract.ArticleSearchModelApi> articleSearchViewProvider;

  // Holds the ArticleSearchView from the module alone; it is the second presenter factory
  // argument.
  private Provider<ArticleSearchContract.ArticleSearchView> articleSearchInteractorProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  // Supplies the AppComponent's AppManager, fetched again on every get().
  private ImageLoaderProvider imageLoaderProvider;

  private ApplicationProvider applicationProvider;

  // Cached list that both the adapter factory and the presenter factory draw on, so both reach one
  // ArrayList instance.
  private Provider<ArrayList<ArticleData>> articleDataListProvider;

  // Built from the cached list provider and cached itself; the presenter and the fragment each get
  // this same adapter.
  private Provider<com.jess.arms.base.DefaultAdapter<ArticleData>> articleAdapterProvider;

  // Cached per component: repeated injects with one component give every fragment the same
  // presenter, adapter and list.
  private Provider<ArticleSearchPresenter> articleSearchPresenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private DaggerArticleSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Assignment order follows the data flow: the repository lookup before the model, the model
  // before the model api, the list before the adapter, and all seven presenter inputs before the
  // presenter. Each factory receives the field's value at that moment, and a field not yet
  // assigned would still be null.
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.articleSearchModelProvider =
        DoubleCheck.provider(ArticleSearchModelFactory.create(appManagerProvider));
    this.articleSearchViewProvider =
        DoubleCheck.provider(
            ArticleSearchModelApiFactory.create(
                builder.articleSearchModule, articleSearchModelProvider));
    this.articleSearchInteractorProvider =
        DoubleCheck.provider(ArticleSearchViewFactory.create(builder.articleSearchModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.articleDataListProvider =
        DoubleCheck.provider(ArticleSearchDataListFactory.create(builder.articleSearchModule));
    this.articleAdapterProvider =
        DoubleCheck.provider(
            ArticleSearchAdapterFactory.create(builder.articleSearchModule, articleDataListProvider));
    // The presenter factory gets providers, not values; the DoubleCheck wrapper makes sure the
    // factory is asked for a presenter only once.
    this.articleSearchPresenterProvider =
        DoubleCheck.provider(
            ArticleSearchPresenterFactory.newInstance(
                articleSearchViewProvider,
                articleSearchInteractorProvider,
                rxErrorHandlerProvider,
                imageLoaderProvider,
                applicationProvider,
                articleAdapterProvider,
                articleDataListProvider));
    this.rxPermissionsProvider =
        DoubleCheck.provider(ArticleSearchRxPermissionsFactory.create(builder.articleSearchModule));
    this.layoutManagerProvider =
        DoubleCheck.provider(
            ArticleSearchLayoutManagerFactory.create(builder.articleSearchModule));
  }

  // The first inject triggers creation of the presenter and the other cached values it reads;
  // later injects on the same component only return the stored objects.
  private ArticleSearchFragment injectArticleSearchFragment(ArticleSearchFragment instance) {
    ArticleInfoPresenterBinder.bindPresenter(instance, articleSearchPresenterProvider.get());
    ArticleSearchFragmentMembersInjector.setRxPermissions(instance, rxPermissionsProvider.get());
    ArticleSearchFragmentMembersInjector.setLayoutManager(instance, layoutManagerProvider.get());
    // This is the same adapter instance the presenter factory was offered, since both read the
    // cached articleAdapterProvider.
    ArticleSearchFragmentMembersInjector.setAdapter(instance, articleAdapterProvider.get());
    return instance;
  }

  @Override
  public void inject(ArticleSearchFragment fragment) {
    injectArticleSearchFragment(fragment);
  }

  public static final class Builder {
    private ArticleSearchModule articleSearchModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Example: calling only appComponent(...) and then build() throws IllegalStateException naming
     * ArticleSearchModule, because the module is checked before the AppComponent.
     */
    public ArticleSearchComponent build() {
      if (articleSearchModule == null) {
        throw new IllegalStateException(
            ArticleSearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerArticleSearchComponent(this);
    }

    /**
     * Both setters throw NullPointerException on null right away and may be called in either
     * order.
     */
    public Builder articleSearchModule(ArticleSearchModule articleSearchModule) {
      this.articleSearchModule = Preconditions.checkNotNull(articleSearchModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // This and the three nested providers below cache nothing. Every get() asks the AppComponent
  // again and throws NullPointerException with the given message if it answers null.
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
