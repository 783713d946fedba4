/*
 * Takes a keyword and hands it to both result pages. Each page fragment registers a SearchListener
 * through setSearchListener. initData observes KeywordModel's keyword and forwards each new value
 * to all registered listeners. search() trims the typed text and stores it in the model; it runs
 * on the keyboard's search action or on the button. The pager holds two fixed pages, prices at
 * position 0 and articles at 1, with the tabs bound to it.
 */
package com.dalrarex.android.smzdm.mvp.ui.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.app.base.BaseActivity
import com.dalrarex.android.smzdm.app.util.TabLayoutUtils
import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.ArticleSearchFragment
import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.PriceSearchFragment
import com.dalrarex.android.smzdm.mvp.viewModel.KeywordModel

/**
 * Keyword entry above two result tabs (prices, articles); each search is carried by KeywordModel to
 * every listener.
 */
class SearchResultActivity : BaseActivity<IPresenter>() {

    interface SearchListener {
        fun onSearch(keyword: String)
    }

    /**
     * Listeners are only ever added here, and each one is called in the order it registered.
     */
    private val listeners = ArrayList<SearchListener>()
    private lateinit var keywordView: EditText
    private lateinit var keywordModel: KeywordModel

    fun setSearchListener(listener: SearchListener) {
        listeners.add(listener)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun getLayout(savedInstanceState: Bundle?): Int {
        return R.layout.search_result_ui
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.toolBack).setOnClickListener { finish() }
        // ViewModelProviders scopes the model to this activity, so the same KeywordModel instance
        // is returned for its lifetime, including across configuration changes.
        keywordModel = ViewModelProviders.of(this).get(KeywordModel::class.java)
        keywordModel.getKeyword().observe(this, Observer { keyword ->
            for (listener in listeners) {
                // search() always stores a non-null string, which this non-null assertion relies
                // on.
                listener.onSearch(keyword!!)
            }
        })
        keywordView = findViewById(R.id.searchKeyword)
        keywordView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            // Returning true only for the search action consumes that action; other editor actions
            // keep their default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        findViewById<View>(R.id.searchButton).setOnClickListener { search() }

        val pager = findViewById<ViewPager>(R.id.searchPager)
        // Both pages stay alive, so both fragments exist to hear a search.
        pager.offscreenPageLimit = 1
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                // FragmentPagerAdapter calls getItem only when it holds no fragment for that
                // position, so each page is created once and then reused.
                return if (position == 0) PriceSearchFragment() else ArticleSearchFragment()
            }

            override fun getCount(): Int {
                return 2
            }

            override fun getPageTitle(position: Int): CharSequence {
                return getString(if (position == 0) R.string.search_tab_price else R.string.search_tab_article)
            }
        }
        val tabs = findViewById<TabLayout>(R.id.searchTabs)
        tabs.setupWithViewPager(pager)
        // Margins are applied after setupWithViewPager, because that call is what creates the
        // tabs.
        TabLayoutUtils.setTabMargins(tabs, 40, 40)
    }

    private fun search() {
        // Trimming turns an all-space entry into an empty keyword, which ArticleSearchFragment
        // stores but does not search for.
        keywordModel.setKeyword(keywordView.text.toString().trim())
    }
}
