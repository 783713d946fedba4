package com.dalrarex.android.smzdm.component;

import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.PriceListActivityBase;

/**
 * Injection entry point for PriceListActivityBase.
 */
public interface PriceListFragmentComponent {

  void inject(PriceListActivityBase priceListActivityBase);
}
