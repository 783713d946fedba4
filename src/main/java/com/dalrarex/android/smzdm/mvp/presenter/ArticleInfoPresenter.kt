/*
 * Loads one article by id through the model and passes its data to the view. The request is an
 * RxJava chain that fetches on the io scheduler, retries through RetryWithDelay, shows and hides
 * progress on the main thread, and is disposed with the view's lifecycle. The presenter keeps no
 * per-request state. Errors go to the injected mErrorHandler, and only a successful result reaches
 * showArticle.
 */
package com.dalrarex.android.smzdm.mvp.presenter

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.utils.RxLifecycleUtils
import com.jess.arms.mvp.BasePresenter
import com.dalrarex.android.smzdm.mvp.contract.ArticleInfoContract
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleInfo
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

class ArticleInfoPresenter @Inject constructor(model: ArticleInfoContract.ArticleInfoModelApi, rootView: ArticleInfoContract.ArticleInfoView) :
        BasePresenter<ArticleInfoContract.ArticleInfoModelApi, ArticleInfoContract.ArticleInfoView>(model, rootView) {
    /**
     * These injected fields are lateinit, so injection must set them before loadArticleInfo runs;
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: com.jess.arms.integration.AppManager
    @Inject
    lateinit var mApplication: Application

    private val pageSize = 20

    private val firstLoad = true

    fun loadArticleInfo(id: String) {
        (mModel as ArticleInfoContract.ArticleInfoModelApi).getArticle(id, true)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe(object : Consumer<Disposable> {
                    // Runs once on the main thread: the later subscribeOn(mainThread) governs this
                    // callback, while the earlier subscribeOn(io) governs the model source.
                    // Because retryWhen sits upstream, a retry resubscribes only the source and
                    // does not show progress again.
                    override fun accept(disposable: Disposable) {
                        if (firstLoad) {
                            mRootView.showRefreshing()
                        } else {
                            mRootView.showLoading()
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(object : Action {
                    // doFinally fires once after success, error or lifecycle disposal, so the
                    // indicator opened in accept is closed on every exit path.
                    override fun run() {
                        if (firstLoad) {
                            mRootView.hideRefreshing()
                        } else {
                            mRootView.hideLoading()
                        }
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle<Response<ArticleInfo>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Response<ArticleInfo>>(mErrorHandler) {
                    // Only onNext is overridden. Failures are routed to mErrorHandler by
                    // ErrorHandleSubscriber, and the view sees nothing apart from the doFinally
                    // hide.
                    override fun onNext(result: Response<ArticleInfo>) {
                        // The view receives the unwrapped data field of the Response, not the
                        // wrapper.
                        mRootView.showArticle(result.data)
                    }
                })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onCreate() {
    }

}
