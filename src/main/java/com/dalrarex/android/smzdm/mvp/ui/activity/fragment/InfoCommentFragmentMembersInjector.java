package com.dalrarex.android.smzdm.mvp.ui.activity.fragment;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Field setters for the home page: permissions, its layout manager and the delegate adapter.
 */
public final class InfoCommentFragmentMembersInjector {

  public static void setRxPermissions(InfoCommentFragment instance, RxPermissions rxPermissions) {
    instance.permissions = rxPermissions;
  }

  public static void setLayoutManager(
      InfoCommentFragment instance, VirtualLayoutManager layoutManager) {
    instance.mLayoutManager = layoutManager;
  }

  /**
   * The component calls the delegate adapter its "layout helper".
   */
  public static void setLayoutHelper(InfoCommentFragment instance, DelegateAdapter delegateAdapter) {
    instance.delegateAdapter = delegateAdapter;
  }
}
