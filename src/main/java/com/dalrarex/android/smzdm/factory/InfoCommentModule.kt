/*
 * Builds the comment screen's parts from one view: the model as its contract interface, an
 * RxPermissions and a vertical LinearLayoutManager on the view's activity, an empty comment list,
 * and an InfoCommentAdapter over a given list.
 */
package com.dalrarex.android.smzdm.factory

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.jess.arms.base.DefaultAdapter
import com.dalrarex.android.smzdm.mvp.contract.InfoCommentContract
import com.dalrarex.android.smzdm.mvp.model.InfoCommentModel
import com.dalrarex.android.smzdm.mvp.model.entity.main.InfoComment
import com.dalrarex.android.smzdm.mvp.ui.adapter.InfoCommentAdapter
import com.tbruyelle.rxpermissions2.RxPermissions

class InfoCommentModule(view: InfoCommentContract.InfoCommentView) {

    val view = view

    fun createAdapter(list: ArrayList<InfoComment>): DefaultAdapter<InfoComment> {
        return InfoCommentAdapter(list)
    }

    fun asContract(model: InfoCommentModel): InfoCommentContract.InfoCommentModelApi {
        return model as InfoCommentContract.InfoCommentModelApi
    }

    fun createRxPermissions(): RxPermissions {
        return RxPermissions(view.getActivity())
    }

    fun createLayoutManager(): RecyclerView.LayoutManager{
        // Each call makes a new manager, vertical and not reversed, so the first comment in the
        // list sits at the top.
        return LinearLayoutManager(view.getActivity(), LinearLayoutManager.VERTICAL, false)
    }

    fun createItemList(): ArrayList<InfoComment> {
        return arrayListOf()
    }

}
