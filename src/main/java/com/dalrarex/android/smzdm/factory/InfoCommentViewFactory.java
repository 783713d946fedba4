/*
 * Dagger factory supplying the comment screen's view, taken from the module's getView.
 */
package com.dalrarex.android.smzdm.factory;

import com.dalrarex.android.smzdm.mvp.contract.InfoCommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoCommentViewFactory implements Factory<InfoCommentContract.InfoCommentView> {
  private final InfoCommentModule module;

  public InfoCommentViewFactory(InfoCommentModule module) {
    this.module = module;
  }

  @Override
  public InfoCommentContract.InfoCommentView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InfoCommentViewFactory create(InfoCommentModule module) {
    return new InfoCommentViewFactory(module);
  }
}
