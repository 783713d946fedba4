package com.dalrarex.android.smzdm.mvp.ui.comment

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Stores the loaded drawable into the placeholder. No bounds are set and no redraw is requested
 * here.
 */
class DrawableTarget(private val urlDrawable: CommentViewHolder.UrlDrawable) : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        urlDrawable.setDrawable(resource)
    }
}
