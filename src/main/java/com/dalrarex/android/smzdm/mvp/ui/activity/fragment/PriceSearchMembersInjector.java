/*
 * Static setters for PriceSearchFragment, named inject* where the other fragments' setters use
 * set*. Each one writes one field directly: permissions, the layout manager, or the PriceRow
 * adapter shared with the price list rows.
 */
package com.dalrarex.android.smzdm.mvp.ui.activity.fragment;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.DefaultAdapter;
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceRow;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Field setters for the price search fragment: permissions, layout manager and row adapter.
 */
public final class PriceSearchMembersInjector {

  public static void injectRxPermissions(PriceSearchFragment instance, RxPermissions permissions) {
    instance.permissions = permissions;
  }

  public static void injectLayoutManager(
      PriceSearchFragment instance, RecyclerView.LayoutManager layoutManager) {
    // The layout manager goes into mLayoutManager and the adapter into mAdapter, matching the
    // article search fragment's field names.
    instance.mLayoutManager = layoutManager;
  }

  public static void injectAdapter(PriceSearchFragment instance, DefaultAdapter<PriceRow> adapter) {
    instance.mAdapter = adapter;
  }
}
