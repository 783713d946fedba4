/*
 * Supplies the article info screen's parts from one view: the model cast to its contract
 * interface, and an RxPermissions bound to the activity that view returns.
 */
package com.dalrarex.android.smzdm.factory

import com.dalrarex.android.smzdm.mvp.contract.ArticleInfoContract
import com.dalrarex.android.smzdm.mvp.model.ArticleInfoModel
import com.tbruyelle.rxpermissions2.RxPermissions

class ArticleInfoModule(view: ArticleInfoContract.ArticleInfoView) {

    val view = view

    fun asContract(model: ArticleInfoModel): ArticleInfoContract.ArticleInfoModelApi {
        return model as ArticleInfoContract.ArticleInfoModelApi
    }

    fun createRxPermissions(): RxPermissions {
        return RxPermissions(view.getActivity())
    }

}
