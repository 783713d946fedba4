/*
 * Supplies the home page's vlayout DelegateAdapter with a single-row section that holds a
 * PPBannerView. onBindViewHolder installs two listeners, then hands the banner view the list of
 * image URLs. The view calls back with an index into that same banners list. On a switch, that
 * banner's image is loaded into the image view being shown; on a tap, its link is opened.
 */
package com.dalrarex.android.smzdm.mvp.ui.adapter2

import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dalrarex.android.ppbannerview.PPBannerView
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.app.base.BaseActivity
import com.dalrarex.android.smzdm.mvp.model.entity.main.MainBanner

/**
 * The home page's top section: one row holding all banners in a PPBannerView. A tap opens the
 * banner's link in the host activity's web page.
 */
class BannerAdapter(banners: ArrayList<MainBanner>) : DelegateAdapter.Adapter<BannerAdapter.BannerViewHolder>() {
    private val banners = banners

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getItemCount(): Int {
        // The section always has one row, whatever the banner count; with an empty list, that row
        // still exists and receives an empty URL list.
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false))
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val bannerView = holder.bannerView
        bannerView.mOnBannerSwitchListener = object : PPBannerView.OnBannerSwitchListener {
            // The index is used directly on banners, so it relies on the view counting over the
            // same list it was given.
            override fun onBannerSwitch(index: Int, view: AppCompatImageView) {
                ArmsUtils.obtainAppComponentFromContext(view.context).imageLoader().loadImage(view.context,
                        ImageConfigImpl.builder().url(banners[index].img).imageView(view).build())
            }
        }
        bannerView.mOnBannerClickListener = object : PPBannerView.OnBannerClickListener {
            override fun onBannerClick(index: Int) {
                (bannerView.context as? BaseActivity<*>)?.openWebPage(banners[index].link)
            }
        }
        // The URLs are passed in banner order, so index i in both callbacks refers to banners[i].
        bannerView.setBannerData(ArrayList(banners.map { it.img }))
    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The item layout's root must be a PPBannerView, or this cast throws.
         */
        val bannerView = itemView as PPBannerView
    }
}
