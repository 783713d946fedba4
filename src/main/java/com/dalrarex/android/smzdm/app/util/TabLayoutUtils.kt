/*
 * Reaches TabLayout's internal tab strip by reflection and rewrites each child's layout so that
 * the children share the strip's width equally, with fixed side margins.
 */
package com.dalrarex.android.smzdm.app.util

import android.content.res.Resources
import android.support.design.widget.TabLayout
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import java.lang.reflect.Field

class TabLayoutUtils {

    companion object {
        /**
         * Reads the private slidingTabIndicator field of TabLayout and makes every tab equal width with the
         * given side margins.
         */
        fun setTabMargins(tabs: TabLayout, leftDp: Int, rightDp: Int) {
            val tabLayout = tabs.javaClass
            lateinit var tabStrip: Field
            try {
                tabStrip = tabLayout.getDeclaredField("slidingTabIndicator")
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            }

            // Reflection is needed because the field is private. The strip is a LinearLayout, and
            // the loop below treats its children as the tabs.
            tabStrip.isAccessible = true
            var llTab: LinearLayout? = null
            try {
                llTab = tabStrip.get(tabs) as LinearLayout
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

            // leftDp and rightDp are scaled by the screen density, e.g. 10 gives 20 px at xhdpi.
            val left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDp.toFloat(), Resources.getSystem().displayMetrics).toInt()
            val right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDp.toFloat(), Resources.getSystem().displayMetrics).toInt()

            // Width 0 with weight 1 gives every child an equal share of the space left after
            // margins; for example, three tabs in 300 px with no margins get 100 px each. The old
            // padding is cleared so that it does not shrink the content.
            for (i in 0..requireNotNull(llTab).childCount - 1) {
                val child = llTab.getChildAt(i)
                child.setPadding(0, 0, 0, 0)
                val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                params.leftMargin = left
                params.rightMargin = right
                child.layoutParams = params
                child.invalidate()
            }
        }
    }


}
