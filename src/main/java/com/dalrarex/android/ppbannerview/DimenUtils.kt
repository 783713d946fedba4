/*
 * Converts a whole dp value to device pixels with the system display metrics, truncating any
 * fraction toward zero.
 */
package com.dalrarex.android.ppbannerview

import android.content.res.Resources
import android.util.TypedValue

class DimenUtils {

    companion object DimenUtilsCompanion {


        fun toPx(dp: Int): Int {
            return TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()

        }
    }
}
