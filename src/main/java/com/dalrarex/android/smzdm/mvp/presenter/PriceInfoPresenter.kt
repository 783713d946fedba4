/*
 * Fetches price details for one id and hands them to the view. The request runs on an IO thread
 * and is retried on failure. A refresh indicator covers it from subscription until the stream
 * finishes, and the result arrives on the main thread, bound to the view's lifecycle.
 */
package com.dalrarex.android.smzdm.mvp.presenter

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.jess.arms.mvp.BasePresenter
import com.dalrarex.android.smzdm.mvp.contract.PriceInfoContract
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceInfo
import com.dalrarex.android.smzdm.mvp.model.entity.main.Response
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import javax.inject.Inject

class PriceInfoPresenter @Inject constructor(model: PriceInfoContract.PriceInfoModelApi, view: PriceInfoContract.PriceInfoView) : BasePresenter<PriceInfoContract.PriceInfoModelApi, PriceInfoContract.PriceInfoView>(model, view) {
    @Inject @JvmField var errorHandler: RxErrorHandler? = null
    @Inject @JvmField var appManager: com.jess.arms.integration.AppManager? = null
    @Inject @JvmField var application: Application? = null

    private var pageSize: Int = 20
    private var firstLoad: Boolean = true

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onCreate() {

    }

    fun loadInfo(id: String) {
        // Always asks the model with the flag set to true. RetryWithDelay retries a failing call
        // up to 3 times, with 2 seconds between tries.
        mModel.getPriceInfo(id, true).subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
            .doOnSubscribe {
                // Runs on the main thread because of the subscribeOn placed right after this
                // block.
                if (true) mRootView.showRefreshing() else mRootView.showLoading()
            }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                if (true) mRootView.hideRefreshing() else mRootView.hideLoading()
            }.compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<Response<PriceInfo>>(errorHandler) {
                override fun onNext(result: Response<PriceInfo>) {
                    // Receives only the data field, while errors are handled by errorHandler
                    // instead.
                    mRootView.showPrice(result.data)
                }
            })
    }
}
