/*
 * Static setters for the good-price list fragment. They write its permissions, its layout manager
 * and a DefaultAdapter of PriceRow directly into the matching fields, with no check; a second call
 * replaces the earlier value.
 */
package com.dalrarex.android.smzdm.mvp.ui.activity.fragment;

import android.support.v7.widget.RecyclerView;

import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceRow;
import com.jess.arms.base.DefaultAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Field setters for the good-price list: permissions, layout manager and row adapter.
 */
public final class PriceListFragmentMembersInjector {

  public static void setRxPermissions(PriceListFragment instance, RxPermissions rxPermissions) {
    // The parameter is named rxPermissions, but the fragment's field is permissions.
    instance.permissions = rxPermissions;
  }

  public static void setLayoutManager(
      PriceListFragment instance, RecyclerView.LayoutManager layoutManager) {
    instance.mLayoutManager = layoutManager;
  }

  public static void setAdapter(PriceListFragment instance, DefaultAdapter<PriceRow> adapter) {
    instance.mAdapter = adapter;
  }
}
