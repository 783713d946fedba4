/*
 * Binds one ArticleData to an article row and makes the row open ArticleInfoActivity. setData
 * fills five text views straight from the data. It loads the cover through the app's image loader
 * and the author avatar through Glide, cropped to a circle. It then sets a click listener that
 * sends the article's id, collection count and comment count as intent extras.
 */
package com.dalrarex.android.smzdm.mvp.ui.comment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jess.arms.base.BaseHolder
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.app.base.IntentKeys
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleData
import com.dalrarex.android.smzdm.mvp.ui.activity.ArticleInfoActivity

/**
 * One article of the good-article list; a tap opens its article screen.
 */
class ArticleViewHolder(itemView: View) : BaseHolder<ArticleData>(itemView) {
    /**
     * Views are looked up once per holder, so a recycled holder only rebinds its data.
     */
    private val articleImage = itemView.findViewById<ImageView>(R.id.mainArticleImg)
    private val authorAvatar = itemView.findViewById<ImageView>(R.id.mainAuthorImg)
    private val author = itemView.findViewById<TextView>(R.id.mainAuthor)
    private val articleTime = itemView.findViewById<TextView>(R.id.mainArticleTime)
    private val articleTitle = itemView.findViewById<TextView>(R.id.mainArticleTitle)
    private val articleComment = itemView.findViewById<TextView>(R.id.mainArticleComment)
    private val articleCollect = itemView.findViewById<TextView>(R.id.mainArticleCollect)

    /**
     * When data is null, each text view is set to null and therefore shows empty text, and both
     * image loads receive a null URL.
     */
    override fun setData(data: ArticleData?, position: Int) {
        articleTitle.text = data?.articleTitle
        author.text = data?.articleReferrals
        articleTime.text = data?.articleFormatDate
        articleComment.text = data?.articleComment
        articleCollect.text = data?.articleCollection
        ArmsUtils.obtainAppComponentFromContext(itemView.context).imageLoader().loadImage(itemView.context,
                ImageConfigImpl.builder().url(data?.articlePic).imageView(articleImage).build())
        // Unlike the cover, the avatar goes through Glide directly so that the circle crop can be
        // applied.
        Glide.with(itemView.context)
                .load(data?.articleAvatar)
                .apply(RequestOptions.circleCropTransform())
                .into(authorAvatar)
        // The listener is replaced on every bind, so a recycled row opens the article it currently
        // shows, not the one it showed before.
        itemView.setOnClickListener {
            val intent = Intent(itemView.context, ArticleInfoActivity::class.java)
            intent.putExtra(IntentKeys.AppConfig.articleIdKey(), data?.articleId)
            // The counts are sent as the same values this row displays.
            intent.putExtra(IntentKeys.AppConfig.articleCountKey(), data?.articleCollection)
            intent.putExtra(IntentKeys.AppConfig.articleCommentKey(), data?.articleComment)
            itemView.context.startActivity(intent)
        }
    }
}
