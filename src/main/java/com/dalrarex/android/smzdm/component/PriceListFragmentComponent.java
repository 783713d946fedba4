/*
 * Declares the single method through which a PriceListFragment receives its dependencies.
 */
package com.dalrarex.android.smzdm.component;

import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.PriceListFragment;

/**
 * Injection entry point for PriceListFragment.
 */
public interface PriceListFragmentComponent {

  void inject(PriceListFragment priceListFragment);
}
