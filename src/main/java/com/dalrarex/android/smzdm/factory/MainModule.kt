package com.dalrarex.android.smzdm.factory

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.dalrarex.android.smzdm.mvp.contract.MainContract
import com.dalrarex.android.smzdm.mvp.model.MainModel
import com.dalrarex.android.smzdm.mvp.model.entity.main.Row
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Builds the main screen's collaborators from its view. One layout manager per module is shared by
 * createLayoutManager and createDelegateAdapter.
 */
class MainModule(view: MainContract.MainView) {

    val view = view

    /**
     * Kotlin's default lazy is synchronized: view.getActivity() is read on first use only, and
     * concurrent first calls still yield one manager.
     */
    private val layoutManager by lazy { VirtualLayoutManager(view.getActivity()) }

    fun asContract(model: MainModel): MainContract.MainModelApi {
        // Unchecked cast: throws ClassCastException if the model does not implement the contract
        // API.
        return model as MainContract.MainModelApi
    }

    fun createRxPermissions(): RxPermissions {
        return RxPermissions(view.getActivity())
    }

    /**
     * Always the same manager, so the RecyclerView uses the one the adapter was built with.
     */
    fun createLayoutManager() : VirtualLayoutManager{
        return layoutManager
    }

    /**
     * Returns a new empty list on each call, so callers that must share rows need to share one
     * result.
     */
    fun createItemList(): ArrayList<Row> {
        return arrayListOf()
    }

    fun createDelegateAdapter(): DelegateAdapter {
        // Built on the module's one layout manager, the one the RecyclerView is given.
        return DelegateAdapter(createLayoutManager())
    }

}
