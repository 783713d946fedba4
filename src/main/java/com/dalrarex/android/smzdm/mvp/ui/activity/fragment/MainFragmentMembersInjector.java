/*
 * Static setters for the home page fragment. Unlike the list fragments, it takes a
 * VirtualLayoutManager and a DelegateAdapter from vlayout rather than a plain RecyclerView layout
 * manager and a DefaultAdapter. Each setter writes one field directly, with no check.
 */
package com.dalrarex.android.smzdm.mvp.ui.activity.fragment;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Field setters for the home page: permissions, its layout manager and the delegate adapter.
 */
public final class MainFragmentMembersInjector {

  public static void setRxPermissions(MainFragment instance, RxPermissions rxPermissions) {
    instance.permissions = rxPermissions;
  }

  public static void setLayoutManager(
      MainFragment instance, VirtualLayoutManager layoutManager) {
    instance.mLayoutManager = layoutManager;
  }

  public static void setAdapter(MainFragment instance, DelegateAdapter delegateAdapter) {
    // The DelegateAdapter goes into delegateAdapter, the field into which the home page's
    // sections, such as BannerAdapter, are added.
    instance.delegateAdapter = delegateAdapter;
  }
}
