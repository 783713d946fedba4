package com.dalrarex.android.smzdm.component;

import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.PriceSearchActivity;

/**
 * Injection entry point for PriceSearchActivity. DaggerPriceSearchComponent implements it.
 */
public interface PriceSearchComponent {

  void inject(PriceSearchActivity priceSearchActivity);
}
