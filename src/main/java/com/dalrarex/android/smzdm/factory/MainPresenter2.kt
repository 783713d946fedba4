package com.dalrarex.android.smzdm.factory

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.dalrarex.android.smzdm.mvp.contract.MainContract
import com.dalrarex.android.smzdm.mvp.model.MainModel
import com.dalrarex.android.smzdm.mvp.model.entity.main.Row
import com.tbruyelle.rxpermissions2.RxPermissions

class MainPresenter2(view: MainContract.MainView) {

    val view = view

    fun asContract(model: MainModel): MainContract.MainModelApi {
        // Unchecked cast: throws ClassCastException if the model does not implement the contract
        // API.
        return model as MainContract.MainModelApi
    }

    fun createRxPermissions(): RxPermissions {
        return RxPermissions(view.getActivity())
    }

    /**
     * Each call builds a new manager; the RecyclerView must use the one the adapter was built
     * with.
     */
    fun createLayoutManager() : VirtualLayoutManager{
        return VirtualLayoutManager(view.getActivity())
    }

    fun createItemList(): ArrayList<Row> {
        return arrayListOf()
    }

    fun createDelegateAdapter(): DelegateAdapter {
        // Uses its own new layout manager, not one the caller already holds, so attach this
        // adapter's manager.
        return DelegateAdapter(createLayoutManager())
    }

}
