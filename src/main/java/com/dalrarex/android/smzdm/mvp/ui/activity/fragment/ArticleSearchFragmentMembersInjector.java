/*
 * Static setters that write an ArticleSearchFragment's permissions, layout manager and article
 * adapter. They assign the same public fields that the fragment marks with @Inject, so a later
 * call to either path overwrites the earlier value.
 */
package com.dalrarex.android.smzdm.mvp.ui.activity.fragment;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.DefaultAdapter;
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleData;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Field setters for the article search fragment: permissions, layout manager and article adapter.
 */
public final class ArticleSearchFragmentMembersInjector {

  public static void setRxPermissions(ArticleSearchFragment instance, RxPermissions permissions) {
    // The fragment's field is called permissions, not rxPermissions, so that is the field assigned
    // here.
    instance.permissions = permissions;
  }

  public static void setLayoutManager(
      ArticleSearchFragment instance, RecyclerView.LayoutManager layoutManager) {
    instance.mLayoutManager = layoutManager;
  }

  public static void setAdapter(ArticleSearchFragment instance, DefaultAdapter<ArticleData> adapter) {
    instance.mAdapter = adapter;
  }
}
