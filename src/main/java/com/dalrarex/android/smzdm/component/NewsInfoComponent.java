/*
 * Injection entry point that fills a NewsInfoActivity's dependencies.
 */
package com.dalrarex.android.smzdm.component;

import com.dalrarex.android.smzdm.mvp.ui.activity.NewsInfoActivity;

public interface NewsInfoComponent {

  void inject(NewsInfoActivity newsInfoActivity);
}
