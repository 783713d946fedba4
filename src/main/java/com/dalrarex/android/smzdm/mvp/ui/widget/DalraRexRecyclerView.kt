/*
 * A RecyclerView that swaps visibility with an empty view as its adapter's item count reaches or
 * leaves zero. setAdapter moves one shared observer to the current adapter, and every data
 * callback of that observer runs updateEmptyState, which sets the visibility of both views. The
 * empty view comes from setEmptyView or from a default inflated layout, and it is added to this
 * list's parent, so the list needs a parent when either is called.
 */
package com.dalrarex.android.smzdm.mvp.ui.widget

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.dalrarex.android.smzdm.R

class DalraRexRecyclerView(context: Context, attr: AttributeSet) : RecyclerView(context, attr) {


    /**
     * Null until setEmptyView or inflateEmptyView runs. While it is null, updateEmptyState only
     * toggles the list itself.
     */
    var theEmptyView: View? = null
    private var observer: EmptyViewObserver = EmptyViewObserver()


    /**
     * Moves the observer from the old adapter to the new one, so only the current adapter can
     * toggle the empty view, and shows the empty state of the new adapter at once.
     */
    override fun setAdapter(newAdapter: Adapter<*>) {
        val oldAdapter = getAdapter()
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer)
        }
        super.setAdapter(newAdapter)
        newAdapter.registerAdapterDataObserver(observer)
        updateEmptyState()
    }


    private inner class EmptyViewObserver : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            updateEmptyState()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            onChanged()
        }
    }

    // Shows the empty view and hides the list while the adapter has no items.
    fun updateEmptyState() {
        val adapter = getAdapter()
        // For example, after the last item is removed itemCount is 0, so the empty view becomes
        // VISIBLE and the list becomes GONE.
        val emptyViewVisible = adapter.itemCount == 0
        if (theEmptyView != null) {
            theEmptyView!!.visibility = if (emptyViewVisible) View.VISIBLE else View.GONE
        }
        visibility = if (emptyViewVisible) View.GONE else View.VISIBLE
    }

    fun inflateEmptyView() {
        // The view is inflated without a parent and only gains one when attachEmptyView adds it.
        if (theEmptyView == null) theEmptyView = LayoutInflater.from(context).inflate(R.layout.empty_view_ui, null)
        attachEmptyView()
    }

    fun attachEmptyView() {
        // Skips a view that already has a parent, since ViewGroup.addView rejects a child that
        // already has one.
        if (theEmptyView?.parent == null) {
            if (getParent() is RelativeLayout) {
                // -1 is MATCH_PARENT for both sides, so the empty view fills the RelativeLayout
                // and is centered in it.
                val params = RelativeLayout.LayoutParams(-1, -1)
                params.addRule(RelativeLayout.CENTER_IN_PARENT)
                (getParent() as ViewGroup).addView(theEmptyView, params)
            } else if (getParent() is ViewGroup) {
                (getParent() as ViewGroup).addView(theEmptyView)
            }
        }
    }

    fun setEmptyView(view: View) {
        theEmptyView = view
        attachEmptyView()
    }



}
