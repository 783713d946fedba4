/*
 * Loads an article's comments by id and type into the injected mComments list and adapter. A
 * refresh requests offset 0, and other calls continue from the stored offset. Each request runs
 * through the model on io with RetryWithDelay, shows and hides the view's refreshing or loading
 * indicator on the main thread, and ends with the view's lifecycle. A non-empty page sets offset
 * to 20 past the requested one, while empty pages return early and leave the offset untouched. The
 * hasMore flag is held here, read through getHasMore and written through setHasMore.
 */
package com.dalrarex.android.smzdm.mvp.presenter

import android.app.Application

import com.jess.arms.utils.RxLifecycleUtils
import com.jess.arms.mvp.BasePresenter
import com.dalrarex.android.smzdm.mvp.contract.InfoCommentContract
import com.dalrarex.android.smzdm.mvp.model.entity.main.Data
import com.dalrarex.android.smzdm.mvp.model.entity.main.InfoComment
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

class InfoCommentPresenter @Inject constructor(model: InfoCommentContract.InfoCommentModelApi, rootView: InfoCommentContract.InfoCommentView) :
        BasePresenter<InfoCommentContract.InfoCommentModelApi, InfoCommentContract.InfoCommentView>(model, rootView) {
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
    var mAdapter: com.jess.arms.base.DefaultAdapter<InfoComment>? = null
    @Inject
    @JvmField
    var mComments: ArrayList<InfoComment>? = null

    private var hasMore = false

    /**
     * Offset for the next non-refresh call; after each non-empty page it is set from the requested
     * offset.
     */
    private var offset = 0

    private var firstRequest = true

    /**
     * Comment count before the latest append; gives the adapter insert position.
     */
    private var lastItemCount = 0
    fun loadComments(articleId: String, type: String, refresh: Boolean) {
        // Captured before subscribing, so onNext advances from the page this call actually asked
        // for.
        var requestOffset = offset
        if (refresh) {
            requestOffset = 0
        }

        if (refresh) {
            if (firstRequest) {
                firstRequest = true
                // Refresh stays disabled until onNext re-enables it, which happens on an empty
                // load-more or a short refresh.
                mRootView.setRefreshEnabled(false)
            }
        }
        (mModel as InfoCommentContract.InfoCommentModelApi).getComments(articleId, type, requestOffset)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe(object : Consumer<Disposable> {
                    // Runs on the main thread under the later subscribeOn. Retries from retryWhen
                    // resubscribe only upstream, so this shows the indicator once.
                    override fun accept(disposable: Disposable) {
                        if (refresh) {
                            mRootView.showRefreshing()
                        } else {
                            mRootView.showLoading()
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(object : Action {
                    // Hides the indicator for the mode after success, error or lifecycle disposal.
                    override fun run() {
                        if (refresh) {
                            mRootView.hideRefreshing()
                        } else {
                            mRootView.hideLoading()
                        }
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle<Response<Data<InfoComment>>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Response<Data<InfoComment>>>(mErrorHandler) {
                    override fun onNext(result: Response<Data<InfoComment>>) {
                        // An empty refresh clears existing comments before showEmpty, so no stale
                        // rows remain; the offset is not advanced.
                        if (refresh && result.data.rows.isEmpty()) {
                            mComments?.clear()
                            setHasMore(true)
                            mAdapter?.notifyDataSetChanged()
                            mRootView.showEmpty()
                            return
                        }
                        // An empty further page stops paging for now: comments and offset stay as
                        // they are, and the no-more-data message is shown.
                        if (!refresh && result.data.rows.isEmpty()) {
                            mRootView.hideLoading()
                            mRootView.showMessage("没有更多数据了")
                            mRootView.setRefreshEnabled(true)
                            return
                        }
                        // Example: a refresh requests 0 and sets offset to 20; a load-more at 20
                        // sets 40. A failed request never reaches this line, so offset is
                        // unchanged.
                        offset = requestOffset + 20

                        //如果是下拉刷新则清空列表
                        if (refresh)
                            mComments?.clear()
                        // Read after the clear and before addAll, so it is the first new index;
                        // requireNotNull throws if mComments is null. Example: 40 held plus 12 new
                        // gives notifyItemRangeInserted(40, 12).
                        lastItemCount = requireNotNull(mComments?.size)
                        mComments?.addAll(result.data.rows)

                        if (refresh) {
                            mAdapter?.notifyDataSetChanged()
                        } else
                            mAdapter?.notifyItemRangeInserted(lastItemCount, result.data.rows.size)

                        // A refresh of fewer than 10 rows, such as 6, ends loading and re-enables
                        // refresh; a larger refresh leaves it disabled.
                        if (refresh && result.data.rows.size < 10) {
                            mRootView.hideLoading()
                            mRootView.setRefreshEnabled(true)
                        }
                    }
                })
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Nulls the adapter, list and injected references after the base cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAdapter = null
        mComments = null
        mErrorHandler = null
        mAppManager = null
        mApplication = null
    }

    fun getHasMore(): Boolean {
        return hasMore
    }
}
