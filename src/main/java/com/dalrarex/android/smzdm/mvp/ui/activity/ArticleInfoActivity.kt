/*
 * Opens the article detail screen. The Dagger component wires in the presenter, initData binds the
 * shared detail views and asks the presenter for the article, and the presenter calls showArticle
 * with the result.
 */
package com.dalrarex.android.smzdm.mvp.ui.activity

import android.os.Bundle
import com.jess.arms.di.component.AppComponent
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.component.DaggerArticleInfoComponent
import com.dalrarex.android.smzdm.factory.ArticleInfoModule
import com.dalrarex.android.smzdm.mvp.contract.ArticleInfoContract
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleInfo
import com.dalrarex.android.smzdm.mvp.presenter.ArticleInfoPresenter
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Article detail: the article whose id the list passed, with its comments and share actions.
 */
class ArticleInfoActivity : InfoActivity<ArticleInfoPresenter>(), ArticleInfoContract.ArticleInfoView {

    // Set by ArticleInfoActivityMembersInjector (lateinit exposes a public field to Java)
    lateinit var rxPermissions: RxPermissions

    override fun setupActivityComponent(appComponent: AppComponent) {
        // initData uses presenter, so this injection must have run before it.
        DaggerArticleInfoComponent
                .builder()
                .appComponent(appComponent)
                .articleInfoModule(ArticleInfoModule(this))
                .build()
                .inject(this)
    }

    override fun getLayout(savedInstanceState: Bundle?): Int {
        return R.layout.article_info_ui
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The comments action is given the type "yuanchuang". Both that action and the load below
        // use the same id taken from the intent.
        bindInfoScreen(R.string.info_article_title, R.string.info_counts, "yuanchuang")
        presenter.loadArticleInfo(infoId())
    }

    override fun showArticle(articleInfo: ArticleInfo) {
        // The share action's listener is set only inside showInfo, so sharing waits for this call.
        showInfo(articleInfo)
    }
}
