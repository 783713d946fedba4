/*
 * Builds the dependency graph for ArticleListFragment from an ArticleListModule and an
 * AppComponent. initialize wraps every module factory in DoubleCheck, so the model, model api,
 * view, data list, adapter, RxPermissions and layout manager are each cached per component. The
 * presenter is not cached: each inject builds a new one in createPresenter and fills its fields
 * from the AppComponent and the cached adapter and list. The fragment then receives that presenter
 * plus the shared RxPermissions, layout manager and adapter, so presenter and fragment hold the
 * same adapter instance.
 */
package com.dalrarex.android.smzdm.component;

import android.support.v7.widget.RecyclerView;

import com.dalrarex.android.smzdm.app.base.ArticleInfoPresenterBinder;
import com.dalrarex.android.smzdm.factory.ArticleListAdapterFactory;
import com.dalrarex.android.smzdm.factory.ArticleDataListFactory;
import com.dalrarex.android.smzdm.factory.ArticleListLayoutManagerFactory;
import com.dalrarex.android.smzdm.di.module.ArticleListModelApiFactory;
import com.dalrarex.android.smzdm.factory.ArticleListModule;
import com.dalrarex.android.smzdm.factory.ArticleListRxPermissionsFactory;
import com.dalrarex.android.smzdm.factory.ArticleListViewFactory;
import com.dalrarex.android.smzdm.mvp.contract.ArticleListContract;
import com.dalrarex.android.smzdm.mvp.model.ArticleListModel;
import com.dalrarex.android.smzdm.mvp.model.ArticleListModelFactory;
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleData;
import com.dalrarex.android.smzdm.mvp.presenter.ArticleListPresenter;
import com.dalrarex.android.smzdm.mvp.presenter.ArticleListPresenterFactory;
import com.dalrarex.android.smzdm.mvp.presenter.ArticleListPresenterMembersInjector;
import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.ArticleListFragment;
import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.ArticleListFragmentMembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerArticleListComponent implements ArticleListComponent {
  // Kept so injectArticleListPresenter can read the error handler, AppManager and Application
  // straight from it on every presenter build, without nested providers.
  private com.jess.arms.di.component.AppComponent appComponent;

  private AppManagerProvider appManagerProvider;

  private Provider<ArticleListModel> articleListModelProvider;

  // Holds the ArticleListModelApi that the module builds from the cached model; createPresenter
  // passes its value first.
  private Provider<ArticleListContract.ArticleListModelApi> articleListViewProvider;

  // Holds the ArticleListView from the module; createPresenter passes its value second.
  private Provider<ArticleListContract.ArticleListView> articleListInteractorProvider;

  // Cached, so the adapter factory and the presenter draw the same ArrayList instance from it.
  private Provider<ArrayList<ArticleData>> articleDataListProvider;

  private Provider<com.jess.arms.base.DefaultAdapter<ArticleData>> articleAdapterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private DaggerArticleListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each AppComponent value is null-checked here, so a null answer throws NullPointerException
  // during inject, not during build().
  private ArticleListPresenter injectArticleListPresenter(ArticleListPresenter instance) {
    ArticleListPresenterMembersInjector.injectErrorHandler(
        instance, Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    ArticleListPresenterMembersInjector.injectBaseDependency(
        instance, Preconditions.checkNotNull(
            appComponent.appManager(),
            "Cannot return null from a non-@Nullable component method"));
    ArticleListPresenterMembersInjector.injectApplication(
        instance, Preconditions.checkNotNull(
            appComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
    // The adapter and list come from cached providers, so they are the same objects later set on
    // the fragment.
    ArticleListPresenterMembersInjector.injectAdapter(instance, articleAdapterProvider.get());
    ArticleListPresenterMembersInjector.injectDataList(instance, articleDataListProvider.get());
    return instance;
  }

  // Order matters only where a provider is passed on: the repository lookup comes before the
  // model, the model before the model api, and the data list before the adapter. Each factory
  // receives the field's value at that moment, and a field not yet assigned would still be null.
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.articleListModelProvider =
        DoubleCheck.provider(ArticleListModelFactory.create(appManagerProvider));
    this.articleListViewProvider =
        DoubleCheck.provider(
            ArticleListModelApiFactory.create(builder.articleListModule, articleListModelProvider));
    this.articleListInteractorProvider =
        DoubleCheck.provider(ArticleListViewFactory.create(builder.articleListModule));
    this.appComponent = builder.appComponent;
    this.articleDataListProvider =
        DoubleCheck.provider(ArticleDataListFactory.create(builder.articleListModule));
    this.articleAdapterProvider =
        DoubleCheck.provider(
            ArticleListAdapterFactory.create(builder.articleListModule, articleDataListProvider));
    this.rxPermissionsProvider =
        DoubleCheck.provider(ArticleListRxPermissionsFactory.create(builder.articleListModule));
    this.layoutManagerProvider =
        DoubleCheck.provider(ArticleListLayoutManagerFactory.create(builder.articleListModule));
  }

  // A new presenter is built and field-injected on every call, unlike the cached presenters of the
  // other graphs. Two injects on one component give two presenters that share one adapter and one
  // list.
  private ArticleListPresenter createPresenter() {
    return injectArticleListPresenter(
        ArticleListPresenterFactory.newInstance(
            articleListViewProvider.get(), articleListInteractorProvider.get()));
  }

  // Binding the presenter first means its field injection, including the AppComponent null checks,
  // completes before any fragment setter runs.
  private ArticleListFragment injectArticleListFragment(ArticleListFragment instance) {
    ArticleInfoPresenterBinder.bindPresenter(instance, createPresenter());
    ArticleListFragmentMembersInjector.setRxPermissions(instance, rxPermissionsProvider.get());
    ArticleListFragmentMembersInjector.setLayoutManager(instance, layoutManagerProvider.get());
    ArticleListFragmentMembersInjector.setAdapter(instance, articleAdapterProvider.get());
    return instance;
  }

  @Override
  public void inject(ArticleListFragment fragment) {
    injectArticleListFragment(fragment);
  }

  public static final class Builder {
    private ArticleListModule articleListModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Example: calling only articleListModule(...) and then build() throws IllegalStateException
     * naming AppComponent; with neither set, the module is reported first.
     */
    public ArticleListComponent build() {
      if (articleListModule == null) {
        throw new IllegalStateException(
            ArticleListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerArticleListComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException; the two setters may be called in either
     * order.
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder articleListModule(ArticleListModule articleListModule) {
      this.articleListModule = Preconditions.checkNotNull(articleListModule);
      return this;
    }
  }

  // The only nested provider here, used by the model factory. It caches nothing, asks the
  // AppComponent again on each get(), and throws NullPointerException if the answer is null.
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
}
