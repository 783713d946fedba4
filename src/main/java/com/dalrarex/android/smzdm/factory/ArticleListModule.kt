/*
 * Builds the article list screen's parts around one view: the model as its contract interface, an
 * RxPermissions and a vertical LinearLayoutManager tied to the activity from getActivity2, an
 * empty item list, and an ArticleAdapter over a given list.
 */
package com.dalrarex.android.smzdm.factory

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.jess.arms.base.DefaultAdapter
import com.dalrarex.android.smzdm.mvp.contract.ArticleListContract
import com.dalrarex.android.smzdm.mvp.model.ArticleListModel
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleData
import com.dalrarex.android.smzdm.mvp.ui.adapter.ArticleAdapter
import com.tbruyelle.rxpermissions2.RxPermissions

class ArticleListModule(view: ArticleListContract.ArticleListView) {

    val view = view

    fun createAdapter(list: ArrayList<ArticleData>): DefaultAdapter<ArticleData> {
        return ArticleAdapter(list)
    }

    fun asContract(model: ArticleListModel): ArticleListContract.ArticleListModelApi {
        return model as ArticleListContract.ArticleListModelApi
    }

    fun createRxPermissions(): RxPermissions {
        // Each call creates a new RxPermissions instance, since nothing is cached in this module.
        return RxPermissions(view.getActivity2())
    }

    fun createLayoutManager(): RecyclerView.LayoutManager{
        return LinearLayoutManager(view.getActivity2(), LinearLayoutManager.VERTICAL, false)
    }

    fun createItemList(): ArrayList<ArticleData> {
        // A new empty list on every call, so whoever builds the adapter must pass it this same
        // instance.
        return arrayListOf()
    }

}
