/*
 * Builds the price list screen's parts from one view: the model as its contract interface, an
 * RxPermissions and a vertical LinearLayoutManager on the view's activity, an empty row list, and
 * a PriceRowAdapter over a given list.
 */
package com.dalrarex.android.smzdm.factory

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.jess.arms.base.DefaultAdapter
import com.dalrarex.android.smzdm.mvp.contract.PriceListContract
import com.dalrarex.android.smzdm.mvp.model.PriceListModel
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceRow
import com.dalrarex.android.smzdm.mvp.ui.adapter.PriceRowAdapter
import com.tbruyelle.rxpermissions2.RxPermissions

class PriceListModule(view: PriceListContract.PriceListView) {

    val view = view

    fun createAdapter(list: ArrayList<PriceRow>): DefaultAdapter<PriceRow> {
        return PriceRowAdapter(list)
    }

    fun asContract(model: PriceListModel): PriceListContract.PriceListModelApi {
        return model as PriceListContract.PriceListModelApi
    }

    fun createRxPermissions(): RxPermissions {
        return RxPermissions(view.getActivity())
    }

    fun createLayoutManager(): RecyclerView.LayoutManager{
        return LinearLayoutManager(view.getActivity(), LinearLayoutManager.VERTICAL, false)
    }

    fun createItemList(): ArrayList<PriceRow> {
        // Returns a new empty list on every call, so the adapter and the screen share rows only if
        // both get the same instance.
        return arrayListOf()
    }

}
