package com.dalrarex.android.smzdm.mvp.ui.adapter

import android.view.View
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleData
import com.dalrarex.android.smzdm.mvp.ui.comment.ArticleViewHolder

/**
 * Shows articles from the list it is given, one layout for all rows.
 */
class ArticleAdapter(list: ArrayList<ArticleData>) : DefaultAdapter<ArticleData>(list) {
    /**
     * viewType is ignored. Every row uses item_article_list with an ArticleViewHolder, which looks
     * up its views in that layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_article_list
    }

    override fun getHolder(v: View, viewType: Int): BaseHolder<ArticleData> {
        return ArticleViewHolder(v)
    }
}
