package com.dalrarex.android.smzdm.component;

import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.PriceSearchFragment;

/**
 * Injection entry point for PriceSearchFragment. DaggerPriceSearchComponent implements it.
 */
public interface PriceSearchComponent {

  void inject(PriceSearchFragment priceSearchFragment);
}
