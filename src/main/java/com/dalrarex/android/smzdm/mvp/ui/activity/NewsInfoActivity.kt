/*
 * Shows one news item. setupActivityComponent builds the component that injects the presenter and
 * rxPermissions. initData sets up InfoActivity's shared detail screen with the news title and
 * count strings, then asks the presenter to load the item for infoId(). The presenter answers
 * through showNews, which hands the item to InfoActivity's showInfo and adds nothing of its own.
 */
package com.dalrarex.android.smzdm.mvp.ui.activity

import android.os.Bundle
import com.jess.arms.di.component.AppComponent
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.component.NewsInfoActivityComponentImpl
import com.dalrarex.android.smzdm.factory.NewsInfoModule
import com.dalrarex.android.smzdm.mvp.contract.NewsInfoContract
import com.dalrarex.android.smzdm.mvp.model.entity.main.NewsInfo
import com.dalrarex.android.smzdm.mvp.presenter.NewsInfoPresenter
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * News detail: the news item whose id the list passed, with its comments and share actions.
 */
class NewsInfoActivity : InfoActivity<NewsInfoPresenter>(), NewsInfoContract.NewsInfoView {

    // Set by NewsInfoActivityMembersInjector (lateinit exposes a public field to Java)
    lateinit var rxPermissions: RxPermissions

    /**
     * initData calls presenter right away, so this injection has to have filled it first.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        NewsInfoActivityComponentImpl
                .builder()
                .appComponent(appComponent)
                .newsInfoModule(NewsInfoModule(this))
                .build()
                .inject(this)
    }

    override fun getLayout(savedInstanceState: Bundle?): Int {
        return R.layout.news_info_ui
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The screen is bound before the load is started, so its views are ready for whatever
        // showNews later fills.
        bindInfoScreen(R.string.info_news_title, R.string.info_counts_news, "news")
        presenter.loadInfo(infoId())
    }

    override fun showNews(newsInfo: NewsInfo) {
        showInfo(newsInfo)
    }
}
