/*
 * Supplies the price info screen's parts from one view: the model cast to its contract interface,
 * and an RxPermissions bound to the view's activity.
 */
package com.dalrarex.android.smzdm.factory

import com.dalrarex.android.smzdm.mvp.contract.PriceInfoContract
import com.dalrarex.android.smzdm.mvp.model.PriceInfoModel
import com.tbruyelle.rxpermissions2.RxPermissions

class PriceInfoModule(view: PriceInfoContract.PriceInfoView) {

    val view = view

    fun asContract(model: PriceInfoModel): PriceInfoContract.PriceInfoModelApi {
        return model as PriceInfoContract.PriceInfoModelApi
    }

    fun createRxPermissions(): RxPermissions {
        return RxPermissions(view.getActivity())
    }

}
