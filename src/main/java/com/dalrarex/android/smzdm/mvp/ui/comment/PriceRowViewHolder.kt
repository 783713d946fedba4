/*
 * Binds one price row. Its title, price, mall and date fill the text views, and its picture loads
 * through the app component's image loader. Tapping the whole row opens PriceInfoActivity with the
 * row's article id.
 */
package com.dalrarex.android.smzdm.mvp.ui.comment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jess.arms.base.BaseHolder
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.app.base.IntentKeys
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceRow
import com.dalrarex.android.smzdm.mvp.ui.activity.PriceInfoActivity

/**
 * One deal of the good-price list; a tap opens its price screen.
 */
class PriceRowViewHolder(itemView: View) : BaseHolder<PriceRow>(itemView) {
    private val title = itemView.findViewById<TextView>(R.id.priceRowTitle)
    private val image = itemView.findViewById<ImageView>(R.id.priceRowImage)
    private val price = itemView.findViewById<TextView>(R.id.priceRowPrice)
    private val mall = itemView.findViewById<TextView>(R.id.priceRowMall)
    private val time = itemView.findViewById<TextView>(R.id.priceRowTime)

    override fun setData(data: PriceRow?, position: Int) {
        title.text = data?.articleTitle
        price.text = data?.articlePrice
        mall.text = data?.articleMall
        time.text = data?.articleFormatDate
        // The loader is looked up from the app component on every bind, and the picture URL is
        // handed over as the row has it.
        ArmsUtils.obtainAppComponentFromContext(itemView.context).imageLoader().loadImage(itemView.context,
                ImageConfigImpl.builder().url(data?.articlePic).imageView(image).build())
        // The listener is set again on every bind, and the lambda captures this bind's data, so a
        // recycled row opens the item it now shows.
        itemView.setOnClickListener {
            val intent = Intent(itemView.context, PriceInfoActivity::class.java)
            // The id goes under the same key the detail screens read when they are built from an
            // intent.
            intent.putExtra(IntentKeys.AppConfig.articleIdKey(), data?.articleId)
            itemView.context.startActivity(intent)
        }
    }
}
