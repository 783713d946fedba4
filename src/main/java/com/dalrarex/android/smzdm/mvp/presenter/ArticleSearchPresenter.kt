/*
 * Runs keyword searches page by page into the injected mArticles list and adapter. A refresh
 * restarts at offset 0, and a non-refresh call continues from the stored offset. Each request goes
 * through the model on io with RetryWithDelay, toggles the view's refreshing or load-more
 * indicators on the main thread, and is bound to the view's lifecycle. onNext sorts each result
 * into one of four cases: an empty first page, an empty further page, a normal page or a short
 * first page. Only a non-empty page moves offset forward by 20. The view's refresh control is
 * disabled at the start of a refresh and re-enabled by the empty and short-page cases.
 */
package com.dalrarex.android.smzdm.mvp.presenter

import android.app.Application

import com.jess.arms.utils.RxLifecycleUtils
import com.jess.arms.mvp.BasePresenter
import com.dalrarex.android.smzdm.mvp.contract.ArticleSearchContract
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleData
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleSearch
import com.dalrarex.android.smzdm.mvp.model.entity.main.Response

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

class ArticleSearchPresenter @Inject constructor(model: ArticleSearchContract.ArticleSearchModelApi, rootView: ArticleSearchContract.ArticleSearchView) :
        BasePresenter<ArticleSearchContract.ArticleSearchModelApi, ArticleSearchContract.ArticleSearchView>(model, rootView) {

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
     * Offset of the next page to request. It is read directly when the request is built and reset
     * to 0 by a refresh.
     */
    private var offset = 0

    /**
     * List size before the latest append; used as the insert position for the adapter.
     */
    private var lastItemCount = 0

    private var firstRequest = true

    fun searchArticles(keyword: String, refresh: Boolean) {
        // Resetting before the model call makes a refresh always request the first page.
        if (refresh) {
            this.offset = 0
        }

        if (refresh) {
            if (firstRequest) {
                mRootView?.showLoading()
                firstRequest = true
                // Refresh stays disabled until onNext reaches one of the cases that re-enable it.
                mRootView.setRefreshEnabled(false)
            }
        }
        (mModel as ArticleSearchContract.ArticleSearchModelApi).searchArticles(keyword, offset, true)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe(object : Consumer<Disposable> {
                    // Main-thread callback under the later subscribeOn: a refresh shows
                    // refreshing, otherwise the view's onLoadMore runs. Retries happen upstream
                    // and do not repeat it.
                    override fun accept(disposable: Disposable) {
                        if (refresh) {
                            mRootView.showRefreshing()
                        } else {
                            mRootView.onLoadMore()
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(object : Action {
                    // Closes the indicator for the mode once, after success, error or disposal.
                    override fun run() {
                        if (refresh) {
                            mRootView.hideRefreshing()
                        } else {
                            mRootView.hideLoading()
                        }
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle<Response<ArticleSearch<ArticleData>>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Response<ArticleSearch<ArticleData>>>(mErrorHandler) {
                    override fun onNext(result: Response<ArticleSearch<ArticleData>>) {
                        // An empty first page clears old results and shows the empty view;
                        // returning early leaves the offset at 0. Like a short page it is the
                        // whole result.
                        if (refresh && result.data.rows.isEmpty()) {
                            mArticles?.clear()
                            mAdapter?.notifyDataSetChanged()
                            mRootView.showEmpty()
                            mRootView.hideLoading()
                            mRootView.setRefreshEnabled(true)
                            return
                        }
                        // An empty further page means the end of the results. The list and offset
                        // stay as they are, and the view shows its no-more-data message.
                        if (!refresh && result.data.rows.isEmpty()) {
                            mRootView.hideLoading()
                            mRootView.showMessage("没有更多数据了")
                            mRootView.setRefreshEnabled(true)
                            return
                        }
                        // Adds to the current field rather than to the requested offset. Example:
                        // a refresh resets it to 0 and a 20-row result sets 20; the next load-more
                        // requests 20 and sets 40.
                        offset += 20
                        //如果是下拉刷新则清空列表
                        if (refresh)
                            mArticles?.clear()
                        // Read after the clear and before addAll, so it is the first inserted
                        // index; requireNotNull throws if mArticles is null. Example: 20 rows held
                        // plus 15 new gives notifyItemRangeInserted(20, 15).
                        lastItemCount = requireNotNull(mArticles?.size)
                        mArticles?.addAll(result.data.rows)
                        if (refresh) {
                            mAdapter?.notifyDataSetChanged()
                        } else
                            mAdapter?.notifyItemRangeInserted(lastItemCount, result.data.rows.size)

                        // A refresh of under 10 rows also ends the loading state and re-enables
                        // refresh. For example, 7 rows do this, while 20 rows leave refresh
                        // disabled.
                        if (refresh && result.data.rows.size < 10) {
                            mRootView.hideLoading()
                            mRootView.setRefreshEnabled(true)
                        }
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
}
