package com.dalrarex.android.smzdm.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.app.base.BaseActivity
import com.dalrarex.android.smzdm.component.NewsInfoActivityComponentImpl
import com.dalrarex.android.smzdm.factory.NewsInfoPresenter2
import com.dalrarex.android.smzdm.mvp.contract.NewsInfoContract
import com.dalrarex.android.smzdm.mvp.model.entity.main.NewsInfo
import com.dalrarex.android.smzdm.mvp.presenter.NewsInfoPresenter
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * News detail: the news item whose id the list passed, with its comments and share actions.
 */
class NewsInfoActivity : BaseActivity<NewsInfoPresenter>(), NewsInfoContract.NewsInfoView {

    // Set by NewsInfoActivityMembersInjector (lateinit exposes a public field to Java)
    lateinit var rxPermissions: RxPermissions

    override fun setupActivityComponent(appComponent: AppComponent) {
        NewsInfoActivityComponentImpl
                .builder()
                .appComponent(appComponent)
                .newsInfoModule(NewsInfoPresenter2(this))
                .build()
                .inject(this)
    }

    override fun getLayout(savedInstanceState: Bundle?): Int {
        return R.layout.news_info_ui
    }

    override fun initData(savedInstanceState: Bundle?) {
        bindInfoScreen(R.string.info_news_title, R.string.info_counts_news, "news")
        presenter.loadInfo(infoId())
    }

    override fun showNews(newsInfo: NewsInfo) {
        showInfo(newsInfo)
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        forwardShareResult(requestCode, resultCode, data)
    }
}
