/*
 * Shows PriceRow entries using the item_price_list layout, with a PriceRowViewHolder for each row.
 * The same layout is used whatever the view type.
 */
package com.dalrarex.android.smzdm.mvp.ui.adapter

import android.view.View
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceRow
import com.dalrarex.android.smzdm.mvp.ui.comment.PriceRowViewHolder

class PriceRowAdapter(list: ArrayList<PriceRow>) : DefaultAdapter<PriceRow>(list) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_price_list
    }

    private val items: ArrayList<PriceRow> = list


    override fun getHolder(view: View?, viewType: Int): BaseHolder<PriceRow> {
        // The parameter is nullable here, so view!! throws NullPointerException if the base
        // adapter ever passes null.
        return PriceRowViewHolder(view!!)
    }

}
