/*
 * Injection entry point that fills a PriceCommentActivity's dependencies.
 */
package com.dalrarex.android.smzdm.component;

import com.dalrarex.android.smzdm.mvp.ui.activity.PriceCommentActivity;

public interface PriceCommentComponent {

  void inject(PriceCommentActivity priceCommentActivity);
}
