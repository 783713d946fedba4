/*
 * Writes the given RxPermissions into an ArticleInfoActivity's field; a null argument is stored
 * unchanged.
 */
package com.dalrarex.android.smzdm.mvp.ui.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class ArticleInfoActivityMembersInjector {

  public static void setRxPermissions(ArticleInfoActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
