/*
 * Binds one parent comment into a nested row: the author goes into one TextView as given, and the
 * content is parsed from HTML into styled text for the other.
 */
package com.dalrarex.android.smzdm.mvp.ui.comment

import android.text.Html
import android.view.View
import android.widget.TextView
import com.jess.arms.base.BaseHolder
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.mvp.model.entity.main.CommentParent

/**
 * One replied-to comment nested under a comment: its author and its HTML content.
 */
class CommentParentViewHolder(itemView: View) : BaseHolder<CommentParent>(itemView) {
    private val name: TextView = itemView.findViewById(R.id.commentParentName)
    private val content: TextView = itemView.findViewById(R.id.commentParentContent)

    override fun setData(data: CommentParent?, position: Int) {
        name.text = data?.commentAuthor
        // A null item or null content becomes an empty string before parsing, so the view is
        // cleared instead of keeping a recycled row's text.
        content.text = Html.fromHtml(data?.commentContent ?: "")
    }
}
