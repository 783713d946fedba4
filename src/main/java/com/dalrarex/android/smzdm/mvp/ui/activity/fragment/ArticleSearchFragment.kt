/*
 * Shows the article results for the keyword that the host activity sends. initData wires the list,
 * pull to refresh and Paginate, then registers a SearchListener with the SearchResultActivity
 * host. Each search stores the keyword and, when it is not empty, asks the presenter for the first
 * page. Refresh repeats the first-page request for the stored keyword, and scrolling to the end
 * asks for the next one. The presenter reports back through the view callbacks, which set the
 * loading and hasMore flags that Paginate polls.
 */
package com.dalrarex.android.smzdm.mvp.ui.activity.fragment

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.paginate.Paginate
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.app.base.BaseFragment
import com.dalrarex.android.smzdm.component.DaggerArticleSearchComponent
import com.dalrarex.android.smzdm.factory.ArticleSearchModule
import com.dalrarex.android.smzdm.mvp.contract.ArticleSearchContract
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleData
import com.dalrarex.android.smzdm.mvp.presenter.ArticleSearchPresenter
import com.dalrarex.android.smzdm.mvp.ui.activity.SearchResultActivity
import com.dalrarex.android.smzdm.mvp.ui.adapter.LoadingAdapter
import com.dalrarex.android.smzdm.mvp.ui.widget.DalraRexRecyclerView
import com.tbruyelle.rxpermissions2.RxPermissions
import javax.inject.Inject

/**
 * Article results of the host's search; the twin of PriceSearchFragment.
 */
class ArticleSearchFragment : BaseFragment<ArticleSearchPresenter>(), ArticleSearchContract.ArticleSearchView {

    /**
     * All three are filled by the component in setupFragmentComponent before initData uses the
     * layout manager and the adapter.
     */
    @Inject lateinit var permissions: RxPermissions
    @Inject lateinit var mLayoutManager: RecyclerView.LayoutManager
    @Inject lateinit var mAdapter: DefaultAdapter<ArticleData>

    private var recyclerView: DalraRexRecyclerView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var paginate: Paginate? = null
    /**
     * onLoadMore sets loading and hideLoading clears it, and Paginate reads it to hold back a
     * second page request. hasMore is filled from setRefreshEnabled and returned as it stands from
     * hasLoadedAllItems.
     */
    var loading = false
    var hasMore = false

    /**
     * Empty until the first search; while it is empty, refresh and paging send no request.
     */
    var keyword: String = ""

    private fun setupPaginate() {
        // Paginate is built once per fragment instance; a later call keeps the existing one until
        // onDestroy clears it.
        if (paginate == null) {
            paginate = Paginate.with(recyclerView, object : Paginate.Callbacks {
                override fun hasLoadedAllItems(): Boolean {
                    return this@ArticleSearchFragment.hasMore
                }

                override fun onLoadMore() {
                    // Paging needs a keyword and more than four rows. With 3 results, reaching the
                    // end requests nothing; with 5 rows, the next page is requested.
                    if (keyword.isNotEmpty() && mAdapter.getInfos().size > 4) {
                        presenter.searchArticles(keyword, false)
                    }
                }

                override fun isLoading(): Boolean {
                    return this@ArticleSearchFragment.loading
                }
            })
                    .setLoadingTriggerThreshold(0)
                    .setLoadingListItemCreator(LoadingAdapter())
                    .build()

            paginate?.setHasMoreDataToLoad(false)
        }
    }

    private fun initViews() {
        recyclerView = view?.findViewById(R.id.mainViewRv)
        swipeRefresh = view?.findViewById(R.id.mainSwipe)
        swipeRefresh?.setOnRefreshListener {
            // With no keyword there is nothing to fetch, so the spinner is stopped at once rather
            // than left running.
            if (keyword.isNotEmpty()) {
                presenter.searchArticles(keyword, true)
            } else {
                hideRefreshing()
            }
        }

        ArmsUtils.configureRecyclerView(recyclerView, mLayoutManager)
    }

    override fun initView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.main_rv, container, false)
    }

    /**
     * Nothing loads until the host (a SearchResultActivity) reports a search.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // The views and adapter are set up first because setupPaginate attaches to recyclerView.
        initViews()
        recyclerView?.adapter = mAdapter
        setupPaginate()
        (activity as SearchResultActivity)
                .setSearchListener(object : SearchResultActivity.SearchListener {
                    override fun onSearch(keyword: String) {
                        // An empty keyword still replaces the stored one. Later refreshes and
                        // paging then send nothing, while the rows already shown stay on screen.
                        this@ArticleSearchFragment.keyword = keyword
                        if (keyword.isNotEmpty()) {
                            presenter.searchArticles(keyword, true)
                        }
                        // The keyboard is hidden for every search, empty or not.
                        hideSoftInput(activity!!)
                    }
                })
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerArticleSearchComponent
                .builder()
                .appComponent(appComponent)
                .articleSearchModule(ArticleSearchModule(this))
                .build()
                .inject(this)
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun hideLoading() {
        this.loading = false
        // The loading flag is cleared so Paginate may trigger again, and the loading row is
        // removed.
        paginate?.setHasMoreDataToLoad(false)
    }

    override fun hideRefreshing() {
        swipeRefresh?.isRefreshing = false
    }

    override fun showLoading() {
        // showLoading drives only the refresh spinner here; the paging flag is set through
        // onLoadMore instead.
        swipeRefresh?.isRefreshing = true
    }

    override fun onDestroy() {
        // Holders are released before super.onDestroy; clearing paginate lets setupPaginate build
        // a fresh one if it runs again.
        DefaultAdapter.releaseAllHolder(recyclerView)
        super.onDestroy()
        paginate = null
    }

    override fun onLoadMore() {
        loading = true
    }

    override fun showEmpty() {
        // Shows the list's empty view and removes the loading row.
        recyclerView?.inflateEmptyView()
        paginate?.setHasMoreDataToLoad(false)
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        // The presenter's flag is stored as hasMore and returned from hasLoadedAllItems, so a
        // value of true stops Paginate from calling onLoadMore.
        hasMore = enabled
    }
}
