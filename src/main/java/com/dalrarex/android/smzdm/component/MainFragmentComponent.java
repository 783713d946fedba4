package com.dalrarex.android.smzdm.component;

import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.MainFragment;

/**
 * Injection entry point for MainFragment.
 */
public interface MainFragmentComponent {

  /**
   * Sets MainFragment's injected members. Call it before the fragment uses them.
   */
  void inject(MainFragment mainFragment);

}
