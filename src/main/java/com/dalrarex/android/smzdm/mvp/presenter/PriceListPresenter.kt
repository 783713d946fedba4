/*
 * Pages a price list into an injected adapter. Each call picks an offset and fetches a page on an
 * IO thread with retries. On success it clears or appends the shared rows list and notifies the
 * adapter on the main thread. pageOffset and firstLoad persist between calls. onDestroy drops
 * adapter and rows, after which a page result throws at requireNotNull.
 */
package com.dalrarex.android.smzdm.mvp.presenter

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.jess.arms.mvp.BasePresenter
import com.dalrarex.android.smzdm.mvp.contract.PriceListContract
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceList
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceRow
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import javax.inject.Inject

class PriceListPresenter @Inject constructor(model: PriceListContract.PriceListModelApi, view: PriceListContract.PriceListView) : BasePresenter<PriceListContract.PriceListModelApi, PriceListContract.PriceListView>(model, view) {
    @Inject @JvmField var errorHandler: RxErrorHandler? = null
    @Inject @JvmField var appManager: com.jess.arms.integration.AppManager? = null
    @Inject @JvmField var application: Application? = null
    @Inject @JvmField var adapter: com.jess.arms.base.DefaultAdapter<PriceRow>? = null
    /**
     * The list this presenter fills; the adapter is told about changes to it by position.
     */
    @Inject @JvmField var rows: ArrayList<PriceRow>? = null

    private var insertPosition: Int = 0
    /**
     * Offset of the next page; refresh asks for 0 and each success sets it 20 past the offset asked
     * for, so a refresh then two load-mores request 0, 20, 40.
     */
    private var pageOffset: Int = 20
    /**
     * Flips to false on the first refresh only, so every later refresh passes forceReload true.
     */
    private var firstLoad: Boolean = true

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onCreate() {

    }

    fun loadList(refresh: Boolean) {
        val requestOffset = if (refresh) 0 else pageOffset
        // only the very first refresh is requested with the flag off
        val forceReload = if (refresh && firstLoad) {
            firstLoad = false
            false
        } else {
            refresh
        }
        mModel.getPriceList(requestOffset, forceReload).subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe {
                    // Shown on the main thread because of the following subscribeOn, while the
                    // model call itself stays on IO.
                    if (refresh) mRootView.showRefreshing() else mRootView.onLoadMore()
                }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    if (refresh) mRootView.hideRefreshing() else mRootView.hideLoading()
                }.compose<PriceList>(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle<PriceList>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<PriceList>(errorHandler) {
                    override fun onNext(result: PriceList) {
                        // Set only after a success, from the offset captured for this call, so a
                        // failure does not skip a page.
                        pageOffset = requestOffset + 20
                        if (refresh) {
                            rows?.clear()
                        }
                        // Worked case: rows holds 20, a 20-item page arrives, insertPosition is 20
                        // and the adapter is told of items 20 to 39. A refresh clears the list
                        // first, so the position is 0.
                        insertPosition = requireNotNull(rows?.size)
                        rows?.addAll(result.data.rows)
                        // A refresh replaced every row, so the whole data set is invalidated. A
                        // load-more announces only the appended range.
                        if (refresh) adapter?.notifyDataSetChanged() else adapter?.notifyItemRangeInserted(insertPosition, result.data.rows.size)
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
        rows = null
        errorHandler = null
        appManager = null
        application = null
    }
}
