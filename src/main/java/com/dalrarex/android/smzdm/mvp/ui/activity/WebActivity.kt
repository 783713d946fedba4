package com.dalrarex.android.smzdm.mvp.ui.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.app.base.BaseActivity
import com.dalrarex.android.smzdm.app.base.IntentKeys

/**
 * Shows the page whose URL came under urlExtraKey() (see BaseActivity.openWebPage), below a toolbar.
 */
class WebActivity : BaseActivity<IPresenter>() {

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun getLayout(savedInstanceState: Bundle?): Int {
        return R.layout.web_ui
    }

    override fun initData(savedInstanceState: Bundle?) {
        bindToolbar(R.string.info_web_title)
        val webView = findViewById<WebView>(R.id.webView)
        // JavaScript stays on for every page shown here, including links followed inside the
        // WebView.
        webView.settings.javaScriptEnabled = true
        // Links open in this WebView, not in a browser.
        webView.webViewClient = WebViewClient()
        // The URL is read from the intent that started this activity.
        webView.loadUrl(intent.getStringExtra(IntentKeys.AppConfig.urlExtraKey()))
    }
}
