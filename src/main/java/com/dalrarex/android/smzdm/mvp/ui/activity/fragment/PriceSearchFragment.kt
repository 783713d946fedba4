/*
 * Shows price search results for a keyword in one RecyclerView backed by a single injected
 * DefaultAdapter. SearchResultActivity reports each search through the listener registered in
 * initData, which stores the keyword and asks the presenter for a fresh first page.
 * Pull-to-refresh repeats that search, and Paginate asks for further pages. The presenter answers
 * through onLoadMore and hideLoading, which set and clear loading, through setRefreshEnabled,
 * which sets hasMore, and through showEmpty.
 */
package com.dalrarex.android.smzdm.mvp.ui.activity.fragment

import android.app.Activity
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.paginate.Paginate
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.app.base.BaseFragment
import com.dalrarex.android.smzdm.component.DaggerPriceSearchComponent
import com.dalrarex.android.smzdm.factory.PriceSearchModule
import com.dalrarex.android.smzdm.mvp.contract.PriceSearchContract
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceRow
import com.dalrarex.android.smzdm.mvp.presenter.PriceSearchPresenter
import com.dalrarex.android.smzdm.mvp.ui.activity.SearchResultActivity
import com.dalrarex.android.smzdm.mvp.ui.adapter.LoadingAdapter
import com.dalrarex.android.smzdm.mvp.ui.widget.DalraRexRecyclerView
import com.tbruyelle.rxpermissions2.RxPermissions
import javax.inject.Inject

class PriceSearchFragment : BaseFragment<PriceSearchPresenter>(), PriceSearchContract.PriceSearchView {

    // 自定义对象注入非构造方法传递
    @Inject lateinit var permissions:RxPermissions
    @Inject lateinit var mLayoutManager:RecyclerView.LayoutManager
    @Inject lateinit var mAdapter:com.jess.arms.base.DefaultAdapter<PriceRow>

    private var recyclerView: DalraRexRecyclerView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var paginate: Paginate? = null
    /**
     * Public, so other classes can read or change it; Paginate's isLoading answers with it,
     * blocking new page requests while it is true.
     */
    var loading = false
    /**
     * Returned by hasLoadedAllItems, so true stops Paginate from asking for more pages; only
     * setRefreshEnabled writes it here.
     */
    var hasMore = false


    fun scrollToTop() {
        recyclerView?.smoothScrollToPosition(0)
    }

    /**
     * Empty until the first search, and while it is empty neither refresh nor paging sends a
     * request.
     */
    var keyword: String = ""

    private fun setupPaginate() {
        if (paginate == null) {
            paginate = Paginate.with(recyclerView, object : Paginate.Callbacks {
                override fun hasLoadedAllItems(): Boolean {
                    return this@PriceSearchFragment.hasMore
                }

                override fun onLoadMore() {
                    // Pages only when a keyword exists and the adapter holds more than four rows:
                    // with 4 rows nothing is requested, with 5 the next page is asked for.
                    if (keyword.isNotEmpty() && mAdapter.getInfos().size > 4) {
                        presenter.searchPrices(keyword, false)
                    }
                }

                override fun isLoading(): Boolean {
                    return this@PriceSearchFragment.loading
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
            if (keyword.isNotEmpty()) {
                presenter.searchPrices(keyword, true)
            } else {
                // With no keyword there is nothing to reload, so the spinner is stopped at once.
                hideRefreshing()
            }
        }

        com.jess.arms.utils.ArmsUtils.configureRecyclerView(recyclerView, mLayoutManager)
    }
    override fun initView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.main_rv, container, false)
    }

    /**
     * mAdapter is attached before setupPaginate so Paginate wraps it. The host must be a
     * SearchResultActivity, or the cast throws ClassCastException.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initViews()
        recyclerView?.adapter=mAdapter
        setupPaginate()
        (activity as SearchResultActivity)
                .setSearchListener(object: SearchResultActivity.SearchListener {
                    override fun onSearch(keyword:String) {
                        this@PriceSearchFragment.keyword = keyword
                        // An empty keyword is still stored but starts no search; the soft keyboard
                        // is hidden either way.
                        if (keyword.isNotEmpty()) {
                            presenter.searchPrices(keyword, true)
                        }
                        hideSoftInput(activity!!)
                    }
                })
    }

    // inject any dependencies that depend on this class
    override fun setupFragmentComponent(appComponent: com.jess.arms.di.component.AppComponent) {
        DaggerPriceSearchComponent//如找不到该类,请编译一下项目
                .newBuilder()
                .setAppComponent(appComponent)
                .setModule(PriceSearchModule(this))
                .build()
                .inject(this)
    }

    override fun showMessage(message: String) {
        com.jess.arms.utils.ArmsUtils.snackbarText(message)
    }


    override fun hideLoading() {
        this.loading = false
        // Besides clearing the flag, each finished page request hides Paginate's loading row
        // again.
        paginate?.setHasMoreDataToLoad(false)
    }

    override fun hideRefreshing() {
        swipeRefresh?.isRefreshing=false
    }

    override fun showLoading() {
        swipeRefresh?.isRefreshing=true
    }

    override fun onDestroy() {
        com.jess.arms.base.DefaultAdapter.releaseAllHolder(recyclerView)
        super.onDestroy()
        paginate=null
    }
    override fun onLoadMore() {
        loading = true
    }

    override fun showEmpty() {
        recyclerView?.inflateEmptyView()
        paginate?.setHasMoreDataToLoad(false)
    }


    /**
     * Stores the value in hasMore, which hasLoadedAllItems returns, so passing true ends paging.
     */
    override fun setRefreshEnabled(enabled: Boolean) {
        hasMore = enabled
    }
    fun getHostActivity(): Activity {
        // activity!! throws NullPointerException when the fragment has no activity.
        return activity!!
    }
}
