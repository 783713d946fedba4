/*
 * Dagger factory supplying the RecyclerView layout manager made by the module's
 * createLayoutManager.
 */
package com.dalrarex.android.smzdm.factory;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoCommentLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final InfoCommentModule module;

  public InfoCommentLayoutManagerFactory(InfoCommentModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return Preconditions.checkNotNull(
        module.createLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InfoCommentLayoutManagerFactory create(InfoCommentModule module) {
    return new InfoCommentLayoutManagerFactory(module);
  }
}
