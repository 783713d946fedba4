/*
 * Shows a single-column list of Row items inside a vlayout DelegateAdapter section, drawing each
 * row with one of two layouts. getItemViewType sorts rows into three type numbers from their
 * channel strings. onCreateViewHolder inflates the article layout for type 0 and the product
 * layout for any other type. onBindViewHolder repeats that choice to fill the holder's views, load
 * images and set a click listener that opens the matching detail activity. Positions index
 * straight into the list given to the constructor, so the list and getItemCount must stay in step.
 */
package com.dalrarex.android.smzdm.mvp.ui.adapter2

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.app.base.IntentKeys
import com.dalrarex.android.smzdm.mvp.model.entity.main.Row
import com.dalrarex.android.smzdm.mvp.ui.activity.ArticleInfoActivity
import com.dalrarex.android.smzdm.mvp.ui.activity.NewsInfoActivity
import com.dalrarex.android.smzdm.mvp.ui.activity.PriceInfoActivity
import java.text.DecimalFormat

/**
 * The constructor list is kept by reference as rows and is never copied.
 */
class MainListAdapter(datas:List<Row>) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    private var rows = datas

    // 精华
    private var articleViewType = 0
    /**
     * Only articleViewType gets its own layout; types 1 and 2 share the product layout and the
     * same bind branch.
     */
    private val productViewType =1
    private val newsViewType =2
    /**
     * A LinearLayoutHelper stacks every row of this section in one vertical column.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
      return LinearLayoutHelper()
    }

    /**
     * The first-channel check runs first, so a row whose first channel is "好文" and whose channel
     * is "优惠" still returns articleViewType. A row matching neither test falls through to
     * newsViewType.
     */
    override fun getItemViewType(position: Int): Int {
        if (rows[position].articleFirstChannelName=="好文"){
            return articleViewType
        }else if (rows[position].articleChannelName =="优惠"||rows[position].articleChannelName =="海淘"){
            return productViewType
        }else{
            return newsViewType
        }
    }

    override fun getItemCount(): Int {
    return rows.size
    }

    /**
     * The branch is picked by calling getItemViewType again, and the cast below relies on the
     * holder having been created for that same type. A mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(aholder: RecyclerView.ViewHolder, position: Int) {

        val item = rows[position]
        val itemView = aholder.itemView
        // The image loader comes from the app component on every bind, using the item view's
        // context.
        val appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.context)
        val imageLoader = appComponent.imageLoader()
        when (getItemViewType(position)) {
            articleViewType -> {
                // 文章布局
                aholder as ArticleViewHolder

                //文章描述
                aholder.author.text = item?.articleReferrals
                aholder.articleTime.text = item?.articleFormatDate
                aholder.articleTitle.text = item?.articleTitle
                aholder.articleTag.text = item?.tagCategory
                aholder.articleCollect.text = item?.articleCollection
                aholder.articleComment.text = item?.articleComment
                aholder.articleTip.text = item?.articleChannelName
                //加载数据
                imageLoader.loadImage(aholder.itemView.context, ImageConfigImpl.builder()
                        .imageView(aholder.articleImage)
                        .url(item?.articlePic).build())

                //加载头像

                Glide.with(aholder.itemView.context)
                        .load(item?.articleAvator)
                        .apply(RequestOptions().circleCrop())
                        .into(aholder.authorAvatar)

                // A recycled holder gets a new listener on each bind, replacing the old one. The
                // listener captures the item bound at this moment.
                aholder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val intent = Intent(aholder.itemView.context, ArticleInfoActivity::class.java)
                        intent.putExtra(IntentKeys.AppConfig.articleIdKey(), item?.articleId)
                        intent.putExtra(IntentKeys.AppConfig.articleCountKey(), item?.articleCollection)
                        intent.putExtra(IntentKeys.AppConfig.articleCommentKey(), item?.articleComment)
                        aholder.itemView.context.startActivity(intent)
                    }
                })

            }
            else -> {
                //非文章布局
                aholder as ProductViewHolder
                // 文章描述
                aholder.productTip.text = item?.articleChannelName
                aholder.productTitle.text = item?.articleTitle
                aholder.productPrice.text = item?.articlePrice

                // The shop line shows the certification name when it is non-empty; when it is null
                // or "", it falls back to the mall name.
                aholder.productShop.text = if (item?.articleRzlxName.isNullOrEmpty()) item?.articleMall else item?.articleRzlxName
                // A true comparison with "6" proves item is non-null, so the branch below uses it
                // without safe calls. These rows show the thumb icon and love count in place of
                // the worth percentage, and they open NewsInfoActivity.
                if (item?.articleChannelId == "6") {
                    aholder.thumbImage.visibility = View.VISIBLE
                    aholder.productWorthTv.visibility = View.GONE
                    aholder.productWorth.text = item.articleLoveCount

                    aholder.itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val intent = Intent(aholder.itemView.context, NewsInfoActivity::class.java)
                            intent.putExtra(IntentKeys.AppConfig.articleIdKey(), item.articleId)
                            intent.putExtra(IntentKeys.AppConfig.articleCountKey(), item.articleLoveCount)
                            intent.putExtra(IntentKeys.AppConfig.articleCommentKey(), item.articleComment)
                            aholder.itemView.context.startActivity(intent)
                        }
                    })
                } else {
                    // This is the reverse of the channel "6" view state, and both must be set each
                    // time because holders are reused.
                    aholder.thumbImage.visibility = View.GONE
                    aholder.productWorthTv.visibility = View.VISIBLE
                    //比例
                    if (requireNotNull(item).articleWorthy.toInt() + item.articleUnworthy.toInt() == 0) {
                        aholder.productWorth.text = "0%"
                    } else {

                        // The format "0" rounds to a whole number. For example, 3 worthy and 1
                        // unworthy gives 3/4*100 = 75, shown as "75%". Two worthy and one unworthy
                        // gives 66.67, shown as "67%".
                        var myformat = DecimalFormat("0")
                        aholder.productWorth.text = myformat.format(item.articleWorthy.toDouble() / (item.articleWorthy.toDouble() + item.articleUnworthy.toDouble()) * 100) + "%"
                    }

                    aholder.itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Only the article id is passed to PriceInfoActivity, unlike the other
                            // two destinations, which also receive count and comment extras.
                            val intent = Intent(aholder.itemView.context, PriceInfoActivity::class.java)
                            intent.putExtra(IntentKeys.AppConfig.articleIdKey(), requireNotNull(item).articleId)
                            aholder.itemView.context.startActivity(intent)
                        }
                    })
                }
                // This applies to both product branches. requireNotNull throws
                // IllegalArgumentException if the row is null.
                aholder.productTime.text = requireNotNull(item).articleFormatDate
                aholder.productComment.text = item.articleComment

                //图片
                imageLoader.loadImage(itemView.context, ImageConfigImpl.builder()
                        .url(item.articlePic)
                        .imageView(aholder.productImage)
                        .build())
            }
        }


    }


    /**
     * Only type 0 gets item_article_list; every other view type number, including 1 and 2, gets
     * item_main_list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {



        if (i == articleViewType) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_article_list, parent, false)
            return ArticleViewHolder(itemView)
        } else {
            val itemView2 = LayoutInflater.from(parent.context).inflate(R.layout.item_main_list, parent, false)

            return ProductViewHolder(itemView2)

        }
    }



   /**
    * Views are found once, when the holder is created, and are reused on every later bind of that
    * holder.
    */
   inner class ArticleViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
         //文章图片
         val articleImage = itemView.findViewById<ImageView>(R.id.mainArticleImg)
         //作者头像
         val authorAvatar = itemView.findViewById<ImageView>(R.id.mainAuthorImg)
         //作者姓名
         val author = itemView.findViewById<TextView>(R.id.mainAuthor)
         // 文章时间
         val articleTime = itemView.findViewById<TextView>(R.id.mainArticleTime)
         // 文章标题
         val articleTitle = itemView.findViewById<TextView>(R.id.mainArticleTitle)
         //文章标签
         val articleTag = itemView.findViewById<TextView>(R.id.mainArticleTag)
         // 文章评论数
         val articleComment = itemView.findViewById<TextView>(R.id.mainArticleComment)
         // 文章收藏数
         val articleCollect = itemView.findViewById<TextView>(R.id.mainArticleCollect)
         // 标签
         val articleTip = itemView.findViewById<TextView>(R.id.mainArticleTip)
    }


    //产品布局
     inner class ProductViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        /**
         * thumbImage and productWorthTv are toggled in opposition by the channel "6" check in
         * onBindViewHolder, while productWorth shows either the love count or the percentage.
         */
        val productTitle = itemView.findViewById<TextView>(R.id.mainProductTitle)
        val productImage = itemView.findViewById<ImageView>(R.id.mainProductImage)
        val productPrice = itemView.findViewById<TextView>(R.id.mainProductPrice)
        val productShop = itemView.findViewById<TextView>(R.id.mainProductShop)
        val productTime = itemView.findViewById<TextView>(R.id.mainProductTime)
        val productComment = itemView.findViewById<TextView>(R.id.mainProductComment)
        val productWorth = itemView.findViewById<TextView>(R.id.mainProductWorth)
        val thumbImage = itemView.findViewById<ImageView>(R.id.mainThumbImg)
        val productTip = itemView.findViewById<TextView>(R.id.mainProductTip)
        val productWorthTv = itemView.findViewById<TextView>(R.id.mainProductWorthTv)
    }
}
