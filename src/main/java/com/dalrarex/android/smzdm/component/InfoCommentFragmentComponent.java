package com.dalrarex.android.smzdm.component;

import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.InfoCommentFragment;

/**
 * Injection entry point for InfoCommentFragment.
 */
public interface InfoCommentFragmentComponent {

  void inject(InfoCommentFragment infoCommentFragment);

}
