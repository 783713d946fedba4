/*
 * A CardView whose children receive AutoFrameLayout layout params, so the AutoLayoutHelper can
 * rescale their sizes from those params before each measure pass.
 */
package com.dalrarex.android.smzdm.mvp.ui.widget

import android.content.Context
import android.support.v7.widget.CardView
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zhy.autolayout.AutoFrameLayout
import com.zhy.autolayout.utils.AutoLayoutHelper

class AutoCardView : CardView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams {
        return AutoFrameLayout.LayoutParams(context, attrs)
    }

    var mHelper = AutoLayoutHelper(this)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The layout editor preview skips the adjustment. At runtime the children are adjusted
        // before the super measure, so the card measures them with the adjusted values.
        if (!isInEditMode) {
            mHelper.adjustChildren()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
