/*
 * Binds one comment entry to a list row: author, floor, time, circle-cropped avatar, an HTML body
 * with inline images, and a nested list of parent comments. setData looks up its views on every
 * bind and fills them in turn. For the HTML body, it gives each image a UrlDrawable placeholder
 * and starts a Glide load into a DrawableTarget. The placeholder draws nothing until that target
 * hands it the loaded drawable.
 */
package com.dalrarex.android.smzdm.mvp.ui.comment

import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.base.BaseHolder
import com.jess.arms.utils.ArmsUtils as ArmsUtils
import com.jess.arms.http.imageloader.ImageLoader
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.mvp.model.entity.main.InfoComment
import com.dalrarex.android.smzdm.mvp.ui.adapter.CommentParentAdapter

class CommentViewHolder(itemView: View) : BaseHolder<InfoComment>(itemView) {
    private val imageLoader: ImageLoader
    private val appComponent: AppComponent

    init {
        appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.context)
        imageLoader = appComponent.imageLoader()
    }

    /**
     * Null text values from a null data show as empty fields, but the parent-list step below needs
     * data to be non-null.
     */
    override fun setData(data: InfoComment?, position: Int) {
        val headImg = itemView.findViewById<ImageView>(R.id.commentUserImg)
        val name = itemView.findViewById<TextView>(R.id.commentUserName)
        val content = itemView.findViewById<TextView>(R.id.commentUserContent)
        val floor = itemView.findViewById<TextView>(R.id.commentInfoFloor)
        val time = itemView.findViewById<TextView>(R.id.commentInfoTime)
        val rv = itemView.findViewById<RecyclerView>(R.id.commentParentRV)
        name.text = data?.commentAuthor
        floor.text = data?.floor
        time.text = data?.formatDateClient
        // Inline images are loaded asynchronously into a placeholder drawable
        content.text = Html.fromHtml(data?.commentContent, object : Html.ImageGetter {
            // Called once per image tag, with that tag's source, so every inline image gets its
            // own placeholder and its own Glide request.
            override fun getDrawable(name: String?): Drawable {
                // The placeholder is returned synchronously to Html.fromHtml and filled later by
                // DrawableTarget, which gives it the image's size and lays the text out again.
                val urlDrawable = UrlDrawable()
                com.bumptech.glide.Glide.with(itemView.context)
                        .asDrawable()
                        .load(name)
                        .into(DrawableTarget(urlDrawable, content))
                return urlDrawable
            }
        }, null)
        com.bumptech.glide.Glide.with(itemView.context)
                .load(data?.head)
                .circleCrop()
                .into(headImg)
        // Throws if data or its parentData is null. The nested list is cleared first, so a
        // recycled holder does not show a previous item's parents.
        rv.adapter = null
        // With an empty parent list the adapter stays null, so the nested list shows no rows.
        if (!data?.parentData!!.isEmpty()) {
            rv.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            rv.adapter = CommentParentAdapter(data.parentData)
            // The inner list does not take part in nested scrolling with the row's scrolling
            // parent.
            rv.isNestedScrollingEnabled = false
        }
    }

    /**
     * Draws only the held drawable, so before setDrawable it draws nothing; its bounds are set
     * from outside by DrawableTarget.
     */
    class UrlDrawable(private var drawable: Drawable? = null) : BitmapDrawable() {

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        /**
         * Equality rests only on the held drawable, so two empty placeholders compare equal;
         * hashCode returns 0 for an empty one, which keeps it consistent with equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is UrlDrawable) {
                if (drawable == other.drawable) return true
                return false
            }
            return false
        }

        override fun hashCode(): Int {
            return drawable?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "URLDrawable(drawable=$drawable)"
        }

        /**
         * Triggers no redraw on its own; DrawableTarget resets the text afterwards.
         */
        fun setDrawable(drawable: Drawable?) {
            this.drawable = drawable
        }
    }
}
