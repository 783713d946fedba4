/*
 * Assigns the supplied RxPermissions directly to a NewsInfoActivity's package-visible
 * rxPermissions field.
 */
package com.dalrarex.android.smzdm.mvp.ui.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class NewsInfoActivityMembersInjector {

  public static void setRxPermissions(NewsInfoActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
