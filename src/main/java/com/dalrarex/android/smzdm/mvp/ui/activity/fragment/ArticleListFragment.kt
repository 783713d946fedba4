/*
 * Shows a swipe-refreshable, endlessly paged list of ArticleData whose loading is driven by
 * ArticleListPresenter. Dagger injection fills the adapter, layout manager and permissions.
 * initData then wires the views, starts the first load and attaches Paginate, while the presenter
 * calls back through the view methods to toggle the refresh spinner and the loading flag.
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

import com.jess.arms.base.DefaultAdapter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.di.component.AppComponent
import com.paginate.Paginate
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.component.DaggerArticleListComponent
import com.dalrarex.android.smzdm.factory.ArticleListModule
import com.dalrarex.android.smzdm.app.base.BaseFragment
import com.dalrarex.android.smzdm.mvp.contract.ArticleListContract
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleData
import com.dalrarex.android.smzdm.mvp.presenter.ArticleListPresenter
import com.dalrarex.android.smzdm.mvp.ui.adapter.LoadingAdapter
import com.dalrarex.android.smzdm.mvp.ui.widget.DalraRexRecyclerView
import com.tbruyelle.rxpermissions2.RxPermissions
import javax.inject.Inject

class ArticleListFragment : BaseFragment<ArticleListPresenter>(), ArticleListContract.ArticleListView  {


    @Inject
    lateinit var rxPermissions: RxPermissions

    private var recyclerView: DalraRexRecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    @Inject
    lateinit var mLayoutManager:RecyclerView.LayoutManager
    @Inject
    lateinit var mAdapter: DefaultAdapter<ArticleData>
    private var paginate: Paginate?=null
    /**
     * Paginate reads this flag through isLoading. While it is true, onLoadMore is not triggered.
     * onRefreshComplete sets it and hideLoading clears it.
     */
    private var loading=false
    override fun initView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.main_rv,container,false)
    }

    private fun initPaginate() {
        if (paginate==null){
            // Paginate wraps the adapter already set on recyclerView, so initData must assign
            // mAdapter before this runs.
            paginate=Paginate.with(recyclerView,object :Paginate.Callbacks{
                override fun onLoadMore() {
                    // false asks the presenter for the next page, while true (used for refreshes)
                    // reloads from the start.
                    presenter.loadArticles(false)
                }

                override fun isLoading(): Boolean {
                  return  this@ArticleListFragment.isLoading()
                }

                // The list never reports that all items are loaded
                override fun hasLoadedAllItems(): Boolean {
                    return false
                }

            }).setLoadingTriggerThreshold(0).setLoadingListItemCreator(LoadingAdapter()).build()
            // The loading row starts hidden right after the build.
            paginate?.setHasMoreDataToLoad(false)
        }
    }
    private fun initViews(){
        // This relies on the fragment view already existing; if view is null, recyclerView stays
        // null and every later safe call on it is skipped.
        recyclerView= this.view?.findViewById(R.id.mainViewRv)
        swipeRefreshLayout= this.view?.findViewById(R.id.mainSwipe)
        swipeRefreshLayout?.setOnRefreshListener(object :SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                presenter.loadArticles(true)
            }

        })
        // The first load is requested here, before the adapter is attached in initData.
        presenter.loadArticles(true)
        ArmsUtils.configureRecyclerView(recyclerView,mLayoutManager)
    }



    override fun initData(savedInstanceState: Bundle?) {
        initViews()
        val imageView=this.view?.findViewById<ImageView>(R.id.mainToTop)
        imageView?.visibility=View.VISIBLE
        imageView?.setOnClickListener {
            recyclerView?.apply {
                scrollToPosition(0)
            }
        }
        recyclerView?.apply {  adapter=mAdapter }
        initPaginate()
    }


    override fun setupFragmentComponent(appComponent: AppComponent) {
       // This fills the @Inject fields, which must happen before initData reads mAdapter and
       // mLayoutManager.
       DaggerArticleListComponent
               .builder()
               .appComponent(appComponent)
               .articleListModule(ArticleListModule(this))
               .build()
               .inject(this)
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun hideLoading() {
        loading=false
    }

    override fun hideRefreshing() {
        swipeRefreshLayout?.isRefreshing=false
    }

    override fun showRefreshing() {
       swipeRefreshLayout?.isRefreshing=true
    }

    override fun onRefreshComplete() {
      loading=true
    }
    override fun getActivity2(): Activity {

        // The non-null assertion throws if the fragment is not attached to an activity.
        return activity!!
    }

    fun getRecyclerView(): DalraRexRecyclerView? {
        return recyclerView
    }

    fun isLoading(): Boolean {
       return loading
    }
     override fun onDestroy() {
         // Holders are released while recyclerView is still referenced, before the base class
         // tears down.
         DefaultAdapter.releaseAllHolder(recyclerView)
         super.onDestroy()
         // Clearing paginate lets initPaginate build a fresh instance if initData runs again.
         this.paginate=null
     }
}
