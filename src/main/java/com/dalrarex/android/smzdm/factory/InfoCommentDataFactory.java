/*
 * Dagger factory supplying the InfoComment list made by the module's createItemList.
 */
package com.dalrarex.android.smzdm.factory;

import com.dalrarex.android.smzdm.mvp.model.entity.main.InfoComment;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoCommentDataFactory implements Factory<ArrayList<InfoComment>> {
  private final InfoCommentModule module;

  public InfoCommentDataFactory(InfoCommentModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<InfoComment> get() {
    return Preconditions.checkNotNull(
        module.createItemList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InfoCommentDataFactory create(InfoCommentModule module) {
    return new InfoCommentDataFactory(module);
  }
}
