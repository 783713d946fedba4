/*
 * Lists the comments of one item, page by page. initData reads the item id and type from the
 * intent, wires pull to refresh and the injected adapter, requests the first page with refresh set
 * to true, and then builds the Paginate helper. The presenter steers the screen through the
 * contract callbacks. showLoading and hideLoading set the loading flag that Paginate polls,
 * setRefreshEnabled sets allLoaded, and showEmpty shows the empty view. Refresh and load-more both
 * call the same loadComments and differ only in the boolean.
 */
package com.dalrarex.android.smzdm.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.paginate.Paginate
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.app.base.BaseActivity
import com.dalrarex.android.smzdm.app.base.IntentKeys
import com.dalrarex.android.smzdm.component.PriceCommentActivityComponentImpl
import com.dalrarex.android.smzdm.factory.InfoCommentModule
import com.dalrarex.android.smzdm.mvp.contract.InfoCommentContract
import com.dalrarex.android.smzdm.mvp.model.entity.main.InfoComment
import com.dalrarex.android.smzdm.mvp.presenter.InfoCommentPresenter
import com.dalrarex.android.smzdm.mvp.ui.adapter.LoadingAdapter
import com.dalrarex.android.smzdm.mvp.ui.widget.DalraRexRecyclerView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhy.autolayout.AutoRelativeLayout

/**
 * Comments of one item (id under articleIdKey, type under TYPE_KEY), with paging and pull to refresh.
 */
class PriceCommentActivity : BaseActivity<InfoCommentPresenter>(), InfoCommentContract.InfoCommentView {

    companion object {
        /**
         * Callers must put the type under this extra name; when it is missing, an empty type is
         * still sent to the presenter.
         */
        const val TYPE_KEY = "type"
    }

    // Set by PriceCommentActivityMembersInjector (lateinit exposes a public field to Java)
    lateinit var layoutManager: RecyclerView.LayoutManager
    /**
     * The adapter's infos list is what onLoadMore checks before it asks for another page.
     */
    lateinit var adapter: DefaultAdapter<InfoComment>
    lateinit var rxPermissions: RxPermissions

    private var recyclerView: DalraRexRecyclerView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var paginate: Paginate? = null
    /**
     * Paginate reads loading through isLoading, so no second page request starts while one is
     * running; allLoaded is returned from hasLoadedAllItems.
     */
    private var loading = false
    private var allLoaded = false
    private var articleId = ""
    private var type = ""

    override fun setupActivityComponent(appComponent: AppComponent) {
        PriceCommentActivityComponentImpl
                .builder()
                .appComponent(appComponent)
                .priceCommentModule(InfoCommentModule(this))
                .build()
                .inject(this)
    }

    override fun getLayout(savedInstanceState: Bundle?): Int {
        return R.layout.price_comment_ui
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so loadComments is never handed null for the id
        // or the type.
        articleId = intent.getStringExtra(IntentKeys.AppConfig.articleIdKey()) ?: ""
        type = intent.getStringExtra(TYPE_KEY) ?: ""
        findViewById<AutoRelativeLayout>(R.id.toolBack).setOnClickListener { finish() }
        recyclerView = findViewById(R.id.mainViewRv)
        swipeRefresh = findViewById(R.id.mainSwipe)
        swipeRefresh?.setOnRefreshListener {
            // A pull to refresh always starts again from the first page (true).
            presenter.loadComments(articleId, type, true)
        }
        ArmsUtils.configureRecyclerView(recyclerView, layoutManager)
        recyclerView?.adapter = adapter
        // The first page is requested before Paginate exists; load-more stays idle until this page
        // has put rows into the adapter.
        presenter.loadComments(articleId, type, true)
        setupPaginate()
    }

    /**
     * Threshold 0: the next page is asked for once the last comment is reached, and only when the
     * list already holds comments (the first page comes from the refresh).
     */
    private fun setupPaginate() {
        paginate = Paginate.with(recyclerView, object : Paginate.Callbacks {
            override fun onLoadMore() {
                if (adapter.infos.isNotEmpty()) {
                    presenter.loadComments(articleId, type, false)
                }
            }

            override fun isLoading(): Boolean {
                return loading
            }

            override fun hasLoadedAllItems(): Boolean {
                return allLoaded
            }
        })
                .setLoadingTriggerThreshold(0)
                .setLoadingListItemCreator(LoadingAdapter())
                .build()
        // No loading row is shown at first; hideLoading and showEmpty switch it off again after
        // each request.
        paginate?.setHasMoreDataToLoad(false)
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun showRefreshing() {
        swipeRefresh?.isRefreshing = true
    }

    override fun hideRefreshing() {
        swipeRefresh?.isRefreshing = false
    }

    override fun showLoading() {
        loading = true
    }

    override fun hideLoading() {
        loading = false
        // Clears the flag so Paginate may trigger the next page, and removes the loading row.
        paginate?.setHasMoreDataToLoad(false)
    }

    /**
     * The presenter's "all loaded" flag, as on the search screen.
     */
    override fun setRefreshEnabled(enabled: Boolean) {
        allLoaded = enabled
    }

    /**
     * The list inflates its empty view once; later empty refreshes show it again through its data
     * observer.
     */
    override fun showEmpty() {
        recyclerView?.inflateEmptyView()
        paginate?.setHasMoreDataToLoad(false)
    }

    override fun onDestroy() {
        // Holders are released while the list still exists, then the presenter and the base class
        // are torn down; paginate is dropped last.
        DefaultAdapter.releaseAllHolder(recyclerView)
        presenter.onDestroy()
        super.onDestroy()
        paginate = null
    }
}
