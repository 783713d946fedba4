/*
 * Shows CommentParent entries using the item_info_comment_parent layout, bound through a
 * CommentParentViewHolder. Every view type gets the same layout and holder, so the list has one
 * row style.
 */
package com.dalrarex.android.smzdm.mvp.ui.adapter

import android.view.View
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.mvp.model.entity.main.CommentParent
import com.dalrarex.android.smzdm.mvp.ui.comment.CommentParentViewHolder

class CommentParentAdapter(list: ArrayList<CommentParent>) : DefaultAdapter<CommentParent>(list) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_info_comment_parent
    }

    private val items: ArrayList<CommentParent> = list

    /**
     * A new holder is made for each inflated row view, and the base adapter then binds data into
     * it.
     */
    override fun getHolder(v: View, viewType: Int): BaseHolder<CommentParent> {
        return CommentParentViewHolder(v)
    }
}
