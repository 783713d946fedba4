/*
 * Dagger factory supplying the search screen's RecyclerView layout manager from the module's
 * createLayoutManager.
 */
package com.dalrarex.android.smzdm.factory;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceSearchLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final PriceSearchModule module;

  public PriceSearchLayoutManagerFactory(PriceSearchModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return Preconditions.checkNotNull(
        module.createLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PriceSearchLayoutManagerFactory create(PriceSearchModule module) {
    return new PriceSearchLayoutManagerFactory(module);
  }
}
