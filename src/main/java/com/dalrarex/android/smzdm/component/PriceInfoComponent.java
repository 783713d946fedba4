/*
 * Injection entry point that fills a PriceInfoActivity's dependencies.
 */
package com.dalrarex.android.smzdm.component;

import com.dalrarex.android.smzdm.mvp.ui.activity.PriceInfoActivity;

public interface PriceInfoComponent {

  void inject(PriceInfoActivity priceInfoActivity);
}
