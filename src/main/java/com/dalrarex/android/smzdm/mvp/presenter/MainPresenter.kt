/*
 * Drives the home screen by fetching banners and a paged main list from the model on an IO thread,
 * retrying failures and handing results to the view on the main thread. Each list request shows a
 * refresh or load-more indicator when it is subscribed, hides it when the stream ends, and is tied
 * to the view's lifecycle. pageOffset and firstLoad carry paging state between calls, and
 * successful pages are cleared into or appended onto the injected rows list. After onDestroy, rows
 * is null.
 */
package com.dalrarex.android.smzdm.mvp.presenter

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.jess.arms.mvp.BasePresenter
import com.dalrarex.android.smzdm.mvp.contract.MainContract
import com.dalrarex.android.smzdm.mvp.model.entity.main.Data
import com.dalrarex.android.smzdm.mvp.model.entity.main.MainBanner
import com.dalrarex.android.smzdm.mvp.model.entity.main.MainList
import com.dalrarex.android.smzdm.mvp.model.entity.main.Response
import com.dalrarex.android.smzdm.mvp.model.entity.main.Row
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import javax.inject.Inject

class MainPresenter @Inject constructor(model: MainContract.MainModelApi, view: MainContract.MainView) : BasePresenter<MainContract.MainModelApi, MainContract.MainView>(model, view) {

    @Inject @JvmField var errorHandler: RxErrorHandler? = null
    @Inject @JvmField var appManager: com.jess.arms.integration.AppManager? = null
    @Inject @JvmField var application: Application? = null
    @Inject @JvmField var adapter: com.alibaba.android.vlayout.DelegateAdapter? = null
    @Inject @JvmField var rows: ArrayList<Row>? = null

    private var insertPosition: Int = 0
    /**
     * Item offset of the next page request; a refresh asks for 0 and each successful page sets it 20
     * past the offset it asked for, so pages go 0, 20, 40. A failed refresh leaves it as it was.
     */
    private var pageOffset: Int = 20
    /**
     * Cleared by the first refresh and never set back, so it changes the forceReload flag only
     * once.
     */
    private var firstLoad: Boolean = true

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onCreate() {

    }

    fun loadBanners() {
        // Uses the current pageOffset, so the argument is 20 before any list page loads and then
        // moves with list paging. RetryWithDelay resubscribes up to 3 times, 2 seconds apart,
        // before the error reaches errorHandler.
        mModel.getBanners(pageOffset, true).subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe { }
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally { }
                .compose<Response<Data<MainBanner>>>(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle<Response<Data<MainBanner>>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Response<Data<MainBanner>>>(errorHandler) {
                    override fun onNext(result: Response<Data<MainBanner>>) {
                        // Banner rows go straight to the view and are not kept in rows.
                        mRootView.showBanners(result.data.rows)
                    }
                })
    }

    fun loadList(refresh: Boolean) {
        // Worked case: the first refresh requests offset 0 with forceReload false, and a later
        // refresh requests 0 with true. A load-more after one page requests 20 with false.
        var requestOffset = pageOffset
        if (refresh) {
            requestOffset = 0
        }
        // only the very first refresh is requested with the flag off
        val forceReload = if (refresh && firstLoad) {
            firstLoad = false
            false
        } else {
            refresh
        }
        mModel.getMainList(requestOffset, forceReload).subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe {
                    // Runs on the main thread because of the subscribeOn that follows it, while
                    // the earlier subscribeOn(io) still governs the model call.
                    if (refresh) mRootView.showRefreshing() else mRootView.onLoadMore()
                }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally{
                    // doFinally fires on success, on an error after the retries and on disposal,
                    // so the indicator is hidden in each case.
                    if (refresh) mRootView.hideRefreshing() else mRootView.hideLoading()
                }.compose<MainList>(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle<MainList>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<MainList>(errorHandler) {
                    override fun onNext(result: MainList) {
                        // Advanced only here, from the offset this call captured, so an error or a
                        // disposed request leaves the next page where it was.
                        pageOffset = requestOffset + 20
                        if (refresh) rows?.clear()
                        // Size before appending, i.e. where the new page starts; throws if rows
                        // was already cleared by onDestroy().
                        insertPosition = requireNotNull(rows?.size)
                        rows?.addAll(result.data.rows)
                        // The view receives only this page, not the whole rows list, plus the
                        // refresh flag that tells a replacement from an append.
                        mRootView.showRows(refresh,result.data.rows)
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
