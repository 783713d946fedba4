package com.dalrarex.android.smzdm.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import android.view.View
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.app.base.BaseActivity
import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.ArticleListFragment
import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.MainFragment
import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.PriceListFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter

/**
 * Hosts the home feed, the good-price list and the good-article list, one at a time, switched by
 * the bottom bar; the toolbar's search entry opens SearchResultActivity.
 */
class MainActivity : BaseActivity<IPresenter>() {
    /**
     * The pages are created once, with the activity. Index 0 is home, 1 is prices and 2 is
     * articles, matching the `when` in initData.
     */
    private val pages = arrayOf<Fragment>(MainFragment(), PriceListFragment(), ArticleListFragment())

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun getLayout(savedInstanceState: Bundle?): Int {
        return R.layout.main_ui
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.mainSearch).setOnClickListener {
            startActivity(Intent(this, SearchResultActivity::class.java))
        }
        findViewById<BottomNavigationView>(R.id.mainNav).setOnNavigationItemSelectedListener {
            // Any item other than navPrice or navArticle falls back to the home page.
            showPage(when (it.itemId) {
                R.id.navPrice -> 1
                R.id.navArticle -> 2
                else -> 0
            })
            // Returning true lets the bar mark the tapped item as selected.
            true
        }
        // The home page is shown on start, before any tap.
        showPage(0)
    }

    /**
     * Adds a page the first time it is chosen and hides the others, so each list keeps its rows.
     */
    private fun showPage(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        pages.forEachIndexed { i, page ->
            if (i == index) {
                if (page.isAdded) transaction.show(page) else transaction.add(R.id.mainContainer, page)
            } else if (page.isAdded) {
                transaction.hide(page)
            }
        }
        // All adds, shows and hides of one switch go out in a single commit.
        transaction.commit()
    }
}
