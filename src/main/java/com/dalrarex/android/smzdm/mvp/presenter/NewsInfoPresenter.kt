/*
 * Loads one news item by id and shows it. The model call runs on an IO thread with retries, and
 * the refresh indicator is shown on subscribe and hidden when the stream ends. The result is
 * delivered to the view on the main thread, and the subscription follows the view's lifecycle.
 */
package com.dalrarex.android.smzdm.mvp.presenter

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.jess.arms.mvp.BasePresenter
import com.dalrarex.android.smzdm.mvp.contract.NewsInfoContract
import com.dalrarex.android.smzdm.mvp.model.entity.main.NewsInfo
import com.dalrarex.android.smzdm.mvp.model.entity.main.Response
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import javax.inject.Inject

class NewsInfoPresenter @Inject constructor(model: NewsInfoContract.NewsInfoModelApi, view: NewsInfoContract.NewsInfoView) : BasePresenter<NewsInfoContract.NewsInfoModelApi, NewsInfoContract.NewsInfoView>(model, view) {
    @Inject @JvmField var errorHandler: RxErrorHandler? = null
    @Inject @JvmField var appManager: com.jess.arms.integration.AppManager? = null
    @Inject @JvmField var application: Application? = null


    private var pageSize: Int = 20
    private var firstLoad: Boolean = true

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onCreate() {

    }

    fun loadInfo(id: String) {
        // The second argument is always true here. On error, RetryWithDelay resubscribes up to 3
        // times, 2 seconds apart.
        mModel.getNews(id, true).subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe {
                    // Executes on the main thread, set by the subscribeOn right after this block,
                    // so the view can be touched here.
                    if (true) mRootView.showRefreshing() else mRootView.showLoading()
                }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Hidden on success, on a final error and on disposal alike.
                    if (true) mRootView.hideRefreshing() else mRootView.hideLoading()
                }.compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Response<NewsInfo>>(errorHandler) {
                    override fun onNext(result: Response<NewsInfo>) {
                        // Only the data payload of the response is passed on, and failures go to
                        // errorHandler without reaching onNext.
                        mRootView.showNews(result.data)
                    }
                })
    }
}
