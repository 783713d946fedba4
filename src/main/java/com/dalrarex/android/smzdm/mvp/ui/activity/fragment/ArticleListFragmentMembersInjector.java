/*
 * Static setters that write the three injected dependencies of an ArticleListFragment into its
 * fields. Each setter assigns one field directly, with no null check, and a repeated call simply
 * overwrites the field.
 */
package com.dalrarex.android.smzdm.mvp.ui.activity.fragment;

import android.support.v7.widget.RecyclerView;

import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleData;
import com.jess.arms.base.DefaultAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Field setters for the article list: permissions, layout manager and article adapter.
 */
public final class ArticleListFragmentMembersInjector {

  public static void setRxPermissions(ArticleListFragment instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void setLayoutManager(
      ArticleListFragment instance, RecyclerView.LayoutManager layoutManager) {
    // The layout manager goes into mLayoutManager and the adapter into mAdapter, under the
    // fragment's own field names.
    instance.mLayoutManager = layoutManager;
  }

  public static void setAdapter(ArticleListFragment instance, DefaultAdapter<ArticleData> adapter) {
    instance.mAdapter = adapter;
  }
}
