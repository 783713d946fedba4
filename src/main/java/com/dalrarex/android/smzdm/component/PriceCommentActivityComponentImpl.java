/*
 * Wires PriceCommentActivity from an InfoCommentModule, which the Builder stores as
 * priceCommentModule, and from an AppComponent. initialize() feeds the repository manager to the
 * InfoComment model, the model to the contract's model API, and one cached InfoComment list to
 * both the adapter and the presenter. The presenter also receives the view and three
 * AppComponent-backed providers. inject() then sets the presenter, permissions, layout manager and
 * adapter on the activity.
 */
package com.dalrarex.android.smzdm.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.dalrarex.android.smzdm.app.base.ArticleSearchPresenterBinder;
import com.dalrarex.android.smzdm.factory.InfoCommentAdapterFactory;
import com.dalrarex.android.smzdm.factory.InfoCommentContractFactory;
import com.dalrarex.android.smzdm.factory.InfoCommentDataFactory;
import com.dalrarex.android.smzdm.factory.InfoCommentLayoutManagerFactory;
import com.dalrarex.android.smzdm.factory.InfoCommentModule;
import com.dalrarex.android.smzdm.factory.InfoCommentRxPermissionsFactory;
import com.dalrarex.android.smzdm.factory.InfoCommentViewFactory;
import com.dalrarex.android.smzdm.mvp.contract.InfoCommentContract;
import com.dalrarex.android.smzdm.mvp.model.InfoCommentModel;
import com.dalrarex.android.smzdm.mvp.model.InfoCommentModelFactory;
import com.dalrarex.android.smzdm.mvp.model.entity.main.InfoComment;
import com.dalrarex.android.smzdm.mvp.presenter.InfoCommentPresenter;
import com.dalrarex.android.smzdm.mvp.presenter.InfoCommentPresenterFactory;
import com.dalrarex.android.smzdm.mvp.ui.activity.PriceCommentActivity;
import com.dalrarex.android.smzdm.mvp.ui.activity.PriceCommentActivityMembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PriceCommentActivityComponentImpl implements PriceCommentComponent {
  /**
   * Yields the InfoCommentModelApi made by the module from the cached model, and is passed first
   * to the presenter.
   */
  private Provider<InfoCommentContract.InfoCommentModelApi> commentViewProvider;

  /**
   * Yields the InfoCommentView, which comes from the module alone and is passed second to the
   * presenter.
   */
  private Provider<InfoCommentContract.InfoCommentView> commentContractProvider;

  private Provider<InfoCommentModel> commentModelProvider;

  /**
   * Not cached, like the next three fields, so each get() goes back to the AppComponent.
   */
  private AppManagerProvider appManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ExtraProvider extraProvider;

  private ApplicationProvider applicationProvider;

  /**
   * One cached ArrayList of InfoComment, shared by the adapter factory and the presenter, so both
   * receive the same list object.
   */
  private Provider<ArrayList<InfoComment>> commentListProvider;

  private Provider<com.jess.arms.base.DefaultAdapter<InfoComment>> commentAdapterProvider;

  private Provider<InfoCommentPresenter> commentPresenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  /**
   * Only Builder.build() calls this, after it has confirmed that both inputs are present.
   */
  private PriceCommentActivityComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Built from the repository manager only; DoubleCheck runs the factory on the first get() and
    // reuses that result on later calls.
    this.commentModelProvider = DoubleCheck.provider(InfoCommentModelFactory.create(appManagerProvider));
    this.commentViewProvider = DoubleCheck.provider(InfoCommentContractFactory.create(builder.priceCommentModule, commentModelProvider));
    this.commentContractProvider = DoubleCheck.provider(InfoCommentViewFactory.create(builder.priceCommentModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.extraProvider = new ExtraProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The list must exist before the adapter and presenter providers below, because both capture
    // this provider.
    this.commentListProvider = DoubleCheck.provider(InfoCommentDataFactory.create(builder.priceCommentModule));
    this.commentAdapterProvider = DoubleCheck.provider(InfoCommentAdapterFactory.create(builder.priceCommentModule, commentListProvider));
    // The presenter is built through InfoCommentPresenterFactory.newInstance with seven providers,
    // ending with the adapter and the list, the same cached instances that reach the activity.
    this.commentPresenterProvider = DoubleCheck.provider(InfoCommentPresenterFactory.newInstance(commentViewProvider, commentContractProvider, rxErrorHandlerProvider, extraProvider, applicationProvider, commentAdapterProvider, commentListProvider));
    this.rxPermissionsProvider = DoubleCheck.provider(InfoCommentRxPermissionsFactory.create(builder.priceCommentModule));
    this.layoutManagerProvider = DoubleCheck.provider(InfoCommentLayoutManagerFactory.create(builder.priceCommentModule));
  }

  /**
   * Every value is cached per component, so a second activity injected by one component gets the
   * same presenter, layout manager and adapter.
   */
  private PriceCommentActivity injectPriceCommentActivity(PriceCommentActivity instance) {
    ArticleSearchPresenterBinder.bindPresenter(instance, commentPresenterProvider.get());
    PriceCommentActivityMembersInjector.setRxPermissions(instance, rxPermissionsProvider.get());
    PriceCommentActivityMembersInjector.setLayoutManager(instance, layoutManagerProvider.get());
    // This adapter comes from the same provider the presenter was given, so the activity and the
    // presenter factory share one adapter object.
    PriceCommentActivityMembersInjector.setAdapter(instance, commentAdapterProvider.get());
    return instance;
  }

  @Override
  public void inject(PriceCommentActivity priceCommentActivity) {
    injectPriceCommentActivity(priceCommentActivity);
  }

  /**
   * Stores the InfoCommentModule under the name priceCommentModule, together with the
   * AppComponent.
   */
  public static final class Builder {
    private InfoCommentModule priceCommentModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument fails here with NullPointerException; a call that is never made is caught
     * later in build().
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder priceCommentModule(InfoCommentModule priceCommentModule) {
      this.priceCommentModule = Preconditions.checkNotNull(priceCommentModule);
      return this;
    }

    /**
     * The module check comes first, so when both values are missing the exception names
     * InfoCommentModule.
     */
    public PriceCommentComponent build() {
      if (priceCommentModule == null) {
        throw new IllegalStateException(InfoCommentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PriceCommentActivityComponentImpl(this);
    }
  }

  /**
   * Exposes the AppComponent's repositoryManager() as the Provider that the model factory expects.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public com.jess.arms.integration.IRepositoryManager getAppManager() {
      // Turns a null repository manager into a NullPointerException carrying this message.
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
   * Hands the AppComponent's AppManager to the presenter as its fourth argument.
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
   * Hands the AppComponent's Application to the presenter as its fifth argument.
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
