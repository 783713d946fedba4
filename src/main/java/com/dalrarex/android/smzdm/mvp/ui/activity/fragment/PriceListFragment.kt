/*
 * Shows a paged price list in one RecyclerView backed by a single injected DefaultAdapter.
 * presenter.loadList(true) starts loading in initViews and runs again on pull-to-refresh. Later
 * pages come from Paginate calling loadList(false) when the last item is reached and the loading
 * flag is false. The presenter drives the view through onLoadMore and hideLoading, which set and
 * clear that flag, and through showRefreshing and hideRefreshing for the swipe spinner.
 */
package com.dalrarex.android.smzdm.mvp.ui.activity.fragment

import android.app.Activity
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.paginate.Paginate
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.app.base.BaseFragment
import com.dalrarex.android.smzdm.component.DaggerPriceListComponent
import com.dalrarex.android.smzdm.factory.PriceListModule
import com.dalrarex.android.smzdm.mvp.contract.PriceListContract
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceRow
import com.dalrarex.android.smzdm.mvp.presenter.PriceListPresenter
import com.dalrarex.android.smzdm.mvp.ui.adapter.LoadingAdapter
import com.dalrarex.android.smzdm.mvp.ui.widget.DalraRexRecyclerView
import com.tbruyelle.rxpermissions2.RxPermissions
import javax.inject.Inject

class PriceListFragment : BaseFragment<PriceListPresenter>(), PriceListContract.PriceListView {

    // 自定义对象注入非构造方法传递
    @Inject lateinit var permissions:RxPermissions
    @Inject lateinit var mLayoutManager:RecyclerView.LayoutManager
    @Inject lateinit var mAdapter:com.jess.arms.base.DefaultAdapter<PriceRow>

    private var recyclerView: DalraRexRecyclerView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var paginate: Paginate? = null
    /**
     * Set by onLoadMore and cleared by hideLoading; Paginate reads it through isLoading to skip
     * new requests while one is pending.
     */
    private var loading = false

    /**
     * Builds Paginate once per fragment. Threshold 0 means a request fires only when the very last
     * row is visible. hasLoadedAllItems returning false means paging never stops.
     * setHasMoreDataToLoad(false) keeps the library's loading row hidden.
     */
    private fun setupPaginate() {
        if (paginate == null) {
            paginate = Paginate.with(recyclerView, object : Paginate.Callbacks {
                override fun hasLoadedAllItems(): Boolean {
                    return false
                }

                override fun onLoadMore() {
                    presenter.loadList(false)
                }

                override fun isLoading(): Boolean {
                    return loading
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
        view?.findViewById<ImageView>(R.id.mainToTop)?.apply {
            visibility=View.VISIBLE
            setOnClickListener {
                recyclerView?.scrollToPosition(0)
            }
        }
        swipeRefresh = view?.findViewById(R.id.mainSwipe)
        swipeRefresh?.setOnRefreshListener {
            // A refresh reloads from the first page with true, while Paginate's later pages pass
            // false.
            presenter.loadList(true)
        }
        // The first page is requested here, before configureRecyclerView runs and before initData
        // attaches mAdapter.
        presenter.loadList(true)
        com.jess.arms.utils.ArmsUtils.configureRecyclerView(recyclerView, mLayoutManager)
    }

    override fun initView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.main_rv, container, false)
    }


    override fun initData(savedInstanceState: Bundle?) {
        initViews()
        recyclerView?.adapter=mAdapter
        // Paginate is built after the adapter is attached, because it wraps the adapter already
        // set on recyclerView.
        setupPaginate()
    }


    // inject any dependencies that depend on this class
    override fun setupFragmentComponent(appComponent: com.jess.arms.di.component.AppComponent) {
        DaggerPriceListComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .priceListModule(PriceListModule(this))
                .build()
                .inject(this)

    }

    override fun showMessage(message: String) {
        com.jess.arms.utils.ArmsUtils.snackbarText(message)
    }


    override fun hideRefreshing() {
        swipeRefresh?.isRefreshing = false
    }

    override fun showRefreshing() {
        swipeRefresh?.isRefreshing = true
    }

    override fun hideLoading() {
        this.loading = false
    }

    override fun onLoadMore() {
        this.loading = true
    }


    override fun onDestroy() {
        com.jess.arms.base.DefaultAdapter.releaseAllHolder(recyclerView)
        super.onDestroy()
        paginate=null
    }
    fun getRecyclerView() = recyclerView
    fun isLoading() = loading

    fun getHostActivity(): Activity {
        // activity!! throws NullPointerException when the fragment has no activity.
        return activity!!
    }
}
