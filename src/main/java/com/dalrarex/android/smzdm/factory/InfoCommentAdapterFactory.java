/*
 * Dagger factory that builds a DefaultAdapter of InfoComment from the list supplied by
 * listProvider, through the module's createAdapter.
 */
package com.dalrarex.android.smzdm.factory;

import com.jess.arms.base.DefaultAdapter;
import com.dalrarex.android.smzdm.mvp.model.entity.main.InfoComment;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InfoCommentAdapterFactory implements Factory<DefaultAdapter<InfoComment>> {
  private final InfoCommentModule module;

  private final Provider<ArrayList<InfoComment>> listProvider;

  public InfoCommentAdapterFactory(
      InfoCommentModule module, Provider<ArrayList<InfoComment>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public DefaultAdapter<InfoComment> get() {
    return Preconditions.checkNotNull(
        module.createAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InfoCommentAdapterFactory create(
      InfoCommentModule module, Provider<ArrayList<InfoComment>> listProvider) {
    return new InfoCommentAdapterFactory(module, listProvider);
  }
}
