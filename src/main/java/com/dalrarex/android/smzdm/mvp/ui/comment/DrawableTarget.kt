package com.dalrarex.android.smzdm.mvp.ui.comment

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Stores the loaded drawable into the placeholder, gives both the image's size and lays the text
 * out again so that it makes room for the image.
 */
class DrawableTarget(private val urlDrawable: CommentViewHolder.UrlDrawable, private val textView: TextView) : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        resource.setBounds(0, 0, resource.intrinsicWidth, resource.intrinsicHeight)
        urlDrawable.bounds = resource.bounds
        urlDrawable.setDrawable(resource)
        textView.text = textView.text
    }
}
