/*
 * Splash screen that shows the splash layout and immediately forwards to MainActivity, then
 * finishes itself so back navigation skips it; it injects nothing.
 */
package com.dalrarex.android.smzdm.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalrarex.android.smzdm.R;
import com.dalrarex.android.smzdm.app.base.BaseActivity;

import java.util.HashMap;

public final class SplashActivity extends BaseActivity<com.jess.arms.mvp.IPresenter> {

  private HashMap _$_findViewCache;

  @Override
  public int getLayout(Bundle savedInstanceState) {
    getIntent().putExtra("isInitToolbar", true);
    return R.layout.splash_ui;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    startActivity(new Intent(this, MainActivity.class));
    finish();
  }



  /**
   * Lazily creates an id-to-View map; a miss calls findViewById and stores the result, but a
   * stored null is looked up again next time.
   */
  public View getViewCached(int id) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
    if (view == null) {
      view = findViewById(id);
      this._$_findViewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }

  @Override
  public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

  }
}
