/*
 * Pages the article list into the injected mArticles list and notifies the injected adapter. It
 * serves both pull-to-refresh (showProgress true, offset 0) and load-more (the stored offset).
 * Each call builds an RxJava request that runs on io, retries through RetryWithDelay, drives the
 * view's indicators on the main thread and ends with the view's lifecycle. offset, lastItemCount
 * and firstRequest are shared across calls: a successful page moves offset to 20 past the
 * requested one, and the first refresh is flagged so its update argument is false. Errors go to
 * mErrorHandler and change neither the list nor the offset.
 */
package com.dalrarex.android.smzdm.mvp.presenter

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.utils.RxLifecycleUtils
import com.jess.arms.mvp.BasePresenter
import com.dalrarex.android.smzdm.mvp.contract.ArticleListContract
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleData
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleList

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

class ArticleListPresenter @Inject constructor(model: ArticleListContract.ArticleListModelApi, rootView: ArticleListContract.ArticleListView) :
        BasePresenter<ArticleListContract.ArticleListModelApi, ArticleListContract.ArticleListView>(model, rootView) {
    @Inject
    @JvmField
    var mErrorHandler: RxErrorHandler? = null
    @Inject
    @JvmField
    var mAppManager: com.jess.arms.integration.AppManager? = null
    @Inject
    @JvmField
    var mApplication: Application? = null
    @Inject
    @JvmField
    var mAdapter: com.jess.arms.base.DefaultAdapter<ArticleData>? = null
    @Inject
    @JvmField
    var mArticles: ArrayList<ArticleData>? = null

    /**
     * Starts at 20, so a first call with showProgress false requests the second page; a refresh
     * asks for 0 and, once it succeeds, sets it to 20.
     */
    private var offset = 20
    /**
     * Size of mArticles just before a page is appended; used as the adapter insert position.
     */
    private var lastItemCount = 0
    /**
     * Cleared by the first refresh only, which makes that one request pass update false.
     */
    private var firstRequest = true

    /**
     * 加载文章列表
     */
    fun loadArticles(showProgress: Boolean) {
        var update = showProgress
        // Captured now and reused in onNext, so offset advances from the page this call actually
        // requested.
        var requestOffset = offset
        if (showProgress) {
            requestOffset = 0
        }

        //第一次下拉加载
        if (showProgress && firstRequest) {
            // Example: the first refresh calls getArticleList(0, false), later refreshes call (0,
            // true), and a load-more calls (offset, false), because update starts as showProgress.
            firstRequest = false
            update = false
        }
        (mModel as ArticleListContract.ArticleListModelApi).getArticleList(requestOffset, update)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe(object : Consumer<Disposable> {
                    // Runs on the main thread under the later subscribeOn. A refresh shows the
                    // refreshing indicator, and a load-more calls onRefreshComplete instead.
                    override fun accept(disposable: Disposable) {
                        if (showProgress) {
                            mRootView.showRefreshing()
                        } else {
                            mRootView.onRefreshComplete()
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(object : Action {
                    // Hides the indicator that matches the mode after success, error or disposal.
                    override fun run() {
                        if (showProgress) {
                            mRootView.hideRefreshing()
                        } else {
                            mRootView.hideLoading()
                        }
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle<ArticleList>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<ArticleList>(mErrorHandler) {
                    override fun onNext(result: ArticleList) {
                        // Example: a refresh requests 0 and sets offset to 20; a load-more at 20
                        // sets it to 40.
                        offset = requestOffset + 20
                        //如果是下拉刷新则清空列表
                        if (showProgress)
                            mArticles?.clear()
                        // Taken after the optional clear and before addAll, so it is the first new
                        // index; requireNotNull throws if mArticles is null. Example: 20 rows held
                        // plus a page of 20 gives notifyItemRangeInserted(20, 20).
                        lastItemCount = requireNotNull(mArticles?.size)
                        mArticles?.addAll(result.data)
                        if (showProgress) {
                            // A refresh replaced the whole list, so a full data-set change is
                            // reported rather than an insert range.
                            mAdapter?.notifyDataSetChanged()
                        } else
                            mAdapter?.notifyItemRangeInserted(lastItemCount, result.data.size)
                    }
                })
    }

    /**
     * Drops the adapter, list and injected references after the base cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAdapter = null
        mArticles = null
        mErrorHandler = null
        mAppManager = null
        mApplication = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onCreate() {
    }

}
