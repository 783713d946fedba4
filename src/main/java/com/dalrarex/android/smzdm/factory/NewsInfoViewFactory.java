package com.dalrarex.android.smzdm.factory;

import com.dalrarex.android.smzdm.mvp.contract.NewsInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's view. A null view fails with NullPointerException on get().
 */
public final class NewsInfoViewFactory implements Factory<NewsInfoContract.NewsInfoView> {
  private final NewsInfoPresenter2 module;

  public NewsInfoViewFactory(NewsInfoPresenter2 module) {
    this.module = module;
  }

  @Override
  public NewsInfoContract.NewsInfoView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewsInfoViewFactory create(NewsInfoPresenter2 module) {
    return new NewsInfoViewFactory(module);
  }
}
