/*
 * Builds the article search screen's parts from one view: the model as its contract interface, an
 * RxPermissions and a vertical LinearLayoutManager on the view's activity, an empty item list, and
 * an ArticleAdapter over a given list.
 */
package com.dalrarex.android.smzdm.factory

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.jess.arms.base.DefaultAdapter
import com.dalrarex.android.smzdm.mvp.contract.ArticleSearchContract
import com.dalrarex.android.smzdm.mvp.model.ArticleSearchModel
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleData
import com.dalrarex.android.smzdm.mvp.ui.adapter.ArticleAdapter
import com.tbruyelle.rxpermissions2.RxPermissions

class ArticleSearchModule(view: ArticleSearchContract.ArticleSearchView) {

    val view = view

    fun createAdapter(list: ArrayList<ArticleData>): DefaultAdapter<ArticleData> {
        return ArticleAdapter(list)
    }

    fun asContract(model: ArticleSearchModel): ArticleSearchContract.ArticleSearchModelApi {
        // Kotlin's as throws ClassCastException here if the model does not implement the contract
        // interface.
        return model as ArticleSearchContract.ArticleSearchModelApi
    }

    fun createRxPermissions(): RxPermissions {
        return RxPermissions(view.getActivity())
    }

    fun createLayoutManager(): RecyclerView.LayoutManager{
        // Vertical and not reversed, so rows show top to bottom in list order, and each call makes
        // a new manager.
        return LinearLayoutManager(view.getActivity(), LinearLayoutManager.VERTICAL, false)
    }

    fun createItemList(): ArrayList<ArticleData> {
        return arrayListOf()
    }

}
