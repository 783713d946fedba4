/*
 * Supplies the news info screen's parts from one view: the model cast to its contract interface,
 * and an RxPermissions bound to the view's activity.
 */
package com.dalrarex.android.smzdm.factory

import com.dalrarex.android.smzdm.mvp.contract.NewsInfoContract
import com.dalrarex.android.smzdm.mvp.model.NewsInfoModel
import com.tbruyelle.rxpermissions2.RxPermissions

class NewsInfoModule(view: NewsInfoContract.NewsInfoView) {

    val view = view

    fun asContract(model: NewsInfoModel): NewsInfoContract.NewsInfoModelApi {
        return model as NewsInfoContract.NewsInfoModelApi
    }

    fun createRxPermissions(): RxPermissions {
        return RxPermissions(view.getActivity())
    }

}
