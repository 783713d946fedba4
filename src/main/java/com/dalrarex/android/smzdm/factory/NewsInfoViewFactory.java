/*
 * Dagger factory supplying the news info view, taken from the module's getView.
 */
package com.dalrarex.android.smzdm.factory;

import com.dalrarex.android.smzdm.mvp.contract.NewsInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsInfoViewFactory implements Factory<NewsInfoContract.NewsInfoView> {
  private final NewsInfoModule module;

  public NewsInfoViewFactory(NewsInfoModule module) {
    this.module = module;
  }

  @Override
  public NewsInfoContract.NewsInfoView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewsInfoViewFactory create(NewsInfoModule module) {
    return new NewsInfoViewFactory(module);
  }
}
