/*
 * Static setters that write a RecyclerView layout manager, a DefaultAdapter of InfoComment items
 * and an RxPermissions instance directly into a PriceCommentActivity's package-visible fields,
 * with no checks on the arguments.
 */
package com.dalrarex.android.smzdm.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.dalrarex.android.smzdm.mvp.model.entity.main.InfoComment;
import com.tbruyelle.rxpermissions2.RxPermissions;

public final class PriceCommentActivityMembersInjector {

  public static void setLayoutManager(
      PriceCommentActivity instance, RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void setAdapter(
      PriceCommentActivity instance, com.jess.arms.base.DefaultAdapter<InfoComment> adapter) {
    instance.adapter = adapter;
  }

  public static void setRxPermissions(PriceCommentActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
