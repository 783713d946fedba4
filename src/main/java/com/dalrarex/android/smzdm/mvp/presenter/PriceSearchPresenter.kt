/*
 * Loads price search results a page at a time and puts them into the rows list and adapter that
 * the presenter shares with the view. The model is queried on the io scheduler with retries, and
 * results are handled on the main thread. A refresh starts again from position 0 and replaces the
 * rows, while a load-more appends to them. The offset and insertStart fields carry the paging
 * state between calls. The view's loading, refreshing, empty and refresh-enabled states are
 * switched around each request.
 */
package com.dalrarex.android.smzdm.mvp.presenter

import android.app.Application
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.dalrarex.android.smzdm.mvp.contract.PriceSearchContract
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceList
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceRow
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

class PriceSearchPresenter @Inject constructor(model: PriceSearchContract.PriceSearchModelApi, view: PriceSearchContract.PriceSearchView) :
        BasePresenter<PriceSearchContract.PriceSearchModelApi, PriceSearchContract.PriceSearchView>(model, view) {


    @Inject
    @JvmField
    var errorHandler: RxErrorHandler? = null
    @Inject
    @JvmField
    var appManager: AppManager? = null
    @Inject
    @JvmField
    var application: Application? = null
    @Inject
    @JvmField
    var adapter: DefaultAdapter<PriceRow>? = null
    /**
     * The list is changed in place and the adapter is only notified, so both must refer to the
     * same list for the change notifications to match.
     */
    @Inject
    @JvmField
    var rows: ArrayList<PriceRow>? = null
    /**
     * Row count before a page is appended, used as the first inserted position; with 20 rows held,
     * the next page is reported as starting at position 20.
     */
    private var insertStart: Int = 0
    /**
     * Position sent to the model: a refresh sets it to 0 and each non-empty page adds 20, so a
     * refresh followed by two loads asks for 0, then 20, then 40.
     */
    private var offset = 20
    private var hasMore = true

    fun searchPrices(keyword: String, refresh: Boolean) {
        if (refresh) offset = 0
        if (refresh && hasMore) {
            mRootView?.showLoading()
            hasMore = true
            // Pull-to-refresh stays off during a refresh and is turned back on only by the empty,
            // end-of-list and short-first-page branches of handleResult.
            mRootView.setRefreshEnabled(false)
        }
        // The request runs on io and is resubscribed up to 3 times, 2 seconds apart, before the
        // error reaches errorHandler.
        mModel.searchPrices(keyword, offset,true)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe(Consumer<Disposable> {
                    // This runs on the main thread because of the subscribeOn(mainThread) placed
                    // after doOnSubscribe, so the view can be touched here.
                    if (refresh) mRootView.showRefreshing()
                    else mRootView.onLoadMore()
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Action {
                    // doFinally runs on success, error or disposal, so the indicator is hidden in
                    // each case, and bindToLifecycle disposes the request together with the view.
                    if (refresh) mRootView.hideRefreshing() else mRootView.hideLoading()
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<PriceList>(errorHandler) {
                    override fun onNext(t: PriceList) {
                        handleResult(t)
                    }

                    private fun handleResult(t: PriceList) {
                        // An empty first page clears old rows so the list and the empty view
                        // agree, and like a short one it is the whole result.
                        if (refresh && t.data.rows.isEmpty()) {
                            rows?.clear()
                            adapter?.notifyDataSetChanged()
                            mRootView.showEmpty()
                            mRootView.hideLoading()
                            mRootView.setRefreshEnabled(true)
                            return
                        }
                        // An empty later page keeps the rows already shown and only reports that
                        // the list has ended.
                        if (!refresh && t.data.rows.isEmpty()) {
                            mRootView.hideLoading()
                            mRootView.showMessage("没有更多数据了")
                            mRootView.setRefreshEnabled(true)
                            return
                        }
                        // The offset moves only when rows arrive, so a failed or empty page asks
                        // for the same position again next time.
                        offset += 20
                        if (refresh) rows?.clear()
                        // requireNotNull throws if rows has been set to null; after a refresh
                        // clear this is 0.
                        insertStart = requireNotNull(rows?.size)
                        rows?.addAll(t.data.rows)
                        if (refresh) {
                            adapter?.notifyDataSetChanged()
                        } else {
                            // Only the appended range is announced, so 20 held rows plus 20 new
                            // ones become positions 20 to 39.
                            adapter?.notifyItemRangeInserted(insertStart, t.data.rows.size)
                        }
                        // a short first page means there is nothing more to load
                        if (refresh && t.data.rows.size < 10) {
                            mRootView.hideLoading()
                            mRootView.setRefreshEnabled(true)
                        }
                    }
                })
    }

    /**
     * The injected references are dropped after the base cleanup, so the presenter no longer holds
     * the adapter or the list.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter=null
        rows=null
        errorHandler=null
        appManager=null
        application=null
    }
}
