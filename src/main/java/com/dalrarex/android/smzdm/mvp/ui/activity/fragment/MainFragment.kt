/*
 * Shows the home feed in one RecyclerView driven by a vlayout DelegateAdapter: a banner section
 * followed by one MainListAdapter section per loaded page. presenter.loadBanners runs from
 * initViews and again on pull-to-refresh, and leads to showBanners. showBanners resets the
 * sections, adds the banners and asks for the first page. showRows appends each page and passes
 * all sections to delegateAdapter. Paginate asks for later pages while the loading flag, set by
 * onLoadMore and cleared by hideLoading, is false.
 */
package com.dalrarex.android.smzdm.mvp.ui.activity.fragment

import android.app.Activity
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.paginate.Paginate
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.app.base.BaseFragment
import com.dalrarex.android.smzdm.component.DaggerMainComponent
import com.dalrarex.android.smzdm.factory.MainModule
import com.dalrarex.android.smzdm.mvp.contract.MainContract
import com.dalrarex.android.smzdm.mvp.model.entity.main.MainBanner
import com.dalrarex.android.smzdm.mvp.model.entity.main.Row
import com.dalrarex.android.smzdm.mvp.presenter.MainPresenter
import com.dalrarex.android.smzdm.mvp.ui.adapter.LoadingAdapter
import com.dalrarex.android.smzdm.mvp.ui.adapter2.BannerAdapter
import com.dalrarex.android.smzdm.mvp.ui.adapter2.MainListAdapter
import com.dalrarex.android.smzdm.mvp.ui.widget.DalraRexRecyclerView
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.ArrayList
import javax.inject.Inject

/**
 * 首页
 */
class MainFragment : BaseFragment<MainPresenter>(), MainContract.MainView {
    @Inject lateinit var permissions:RxPermissions
    @Inject lateinit var mLayoutManager:VirtualLayoutManager
    @Inject lateinit  var delegateAdapter: DelegateAdapter

    private  var rowAdapter: MainListAdapter? = null
    private var recyclerView: DalraRexRecyclerView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var paginate: Paginate? = null
    /**
     * Paginate's isLoading callback answers with this flag, so no second page request starts while
     * one is still pending.
     */
    private var loading = false
    /**
     * Sections in display order: the banner section first, then one per page, so banners plus two
     * loaded pages make three adapters.
     */
    private  var items = ArrayList<com.alibaba.android.vlayout.DelegateAdapter.Adapter<*>>()


    /**
     * Builds Paginate only on the first showRows call, since paginate stays non-null afterwards.
     * hasLoadedAllItems never returns true, so paging never ends. Threshold 2 asks for the next
     * page when the end of the list is two items away. setHasMoreDataToLoad(false) keeps the
     * library's loading row hidden.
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
                    .setLoadingTriggerThreshold(2)
                    .setLoadingListItemCreator(LoadingAdapter())
                    .build()
            paginate?.setHasMoreDataToLoad(false)
        }
    }


    private fun initViews() {
        recyclerView = view?.findViewById(R.id.mainViewRv)
        swipeRefresh = view?.findViewById(R.id.mainSwipe)
        swipeRefresh?.setOnRefreshListener {
            presenter.loadBanners()
        }

        view?.findViewById<ImageView>(R.id.mainToTop)?.apply {
            visibility=View.VISIBLE
            setOnClickListener {
                recyclerView?.scrollToPosition(0)
            }
        }
     recyclerView?.layoutManager = mLayoutManager
        recyclerView?.adapter = delegateAdapter
        presenter.loadBanners()
    }

    override fun initView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return requireNotNull(inflater).inflate(R.layout.main_rv, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initViews()
    }

    override fun setupFragmentComponent(appComponent: com.jess.arms.di.component.AppComponent) {
        DaggerMainComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .mainModule(MainModule(this))
                .build()
                .inject(this)

    }

    override fun showMessage(message: String) {
        com.jess.arms.utils.ArmsUtils.snackbarText(message)
    }


    override fun showBanners(bannerList: ArrayList<MainBanner>) {
        // Clearing first makes a refresh start over instead of adding new banners after old pages;
        // delegateAdapter receives the rebuilt list only later, in showRows.
        items.clear()
        delegateAdapter.notifyDataSetChanged()
        items.add(BannerAdapter(bannerList))
        presenter.loadList(true)
    }

    override fun showRows(loaded: Boolean, bannerList: List<Row>) {
        // Each page gets its own adapter, so rowAdapter refers only to the most recent page.
        rowAdapter = MainListAdapter(bannerList)
        items.add(rowAdapter!!)
        // The full list is passed each time, so delegateAdapter matches items after every page.
        delegateAdapter.setAdapters(items)
            rowAdapter?.notifyDataSetChanged()
        setupPaginate()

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
        // paginate is nulled after teardown so a later setupPaginate call would build a new one.
        paginate=null
    }
    fun getRecyclerView() = recyclerView

    fun getHostActivity(): Activity {
        // requireNotNull throws IllegalArgumentException when the fragment has no activity.
        return requireNotNull(activity)
    }

    fun isLoading() = loading

}
