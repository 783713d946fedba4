/*
 * Supplies the footer row that the paginate library shows while more items load. It inflates
 * loading_view into an empty holder and binds nothing to it.
 */
package com.dalrarex.android.smzdm.mvp.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.paginate.recycler.LoadingListItemCreator
import com.dalrarex.android.smzdm.R

class LoadingAdapter : LoadingListItemCreator {
    /**
     * Left empty because the loading row has no data that changes between positions.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false so the RecyclerView adds the view itself, while the parent still
        // supplies its layout params.
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.loading_view, parent, false)
        return LoadingViewHolder(view)
    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }
}
