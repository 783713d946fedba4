/*
 * Shows InfoComment entries using the item_info_comment layout, with a CommentViewHolder for each
 * row. The viewType is ignored, so every row shares that one layout.
 */
package com.dalrarex.android.smzdm.mvp.ui.adapter

import android.view.View
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.mvp.model.entity.main.InfoComment
import com.dalrarex.android.smzdm.mvp.ui.comment.CommentViewHolder

class InfoCommentAdapter(list: ArrayList<InfoComment>) : DefaultAdapter<InfoComment>(list) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_info_comment
    }

    private val items: ArrayList<InfoComment> = list


    /**
     * A holder is created for each inflated view, and binding is left to CommentViewHolder.
     */
    override fun getHolder(v: View, viewType: Int): BaseHolder<InfoComment> {
        return CommentViewHolder(v)
    }

}
