/*
 * A CoordinatorLayout behavior that slides the attached view down by its own height when nested
 * vertical scrolling moves down, and slides it back up when scrolling moves up. It accepts only
 * vertical nested scrolls. Each pre-scroll delta is checked against thresholds before one of two
 * lazily built 200 ms animators starts.
 */
package com.dalrarex.android.smzdm.mvp.ui.widget.behavior

import android.animation.ObjectAnimator
import android.content.Context
import android.support.design.widget.CoordinatorLayout
import android.support.v4.view.ViewCompat
import android.util.AttributeSet
import android.view.View

class BottomNavigationBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<View>(context, attrs){
    private var hideAnimator : ObjectAnimator?=null
    private var showAnimator : ObjectAnimator?= null

    // Slides the view out when scrolling down and back in when scrolling up.
    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Deltas from -20 to 15 do nothing, so small scroll movements don't toggle the view.
        if (dy > 15) {
            if (hideAnimator == null) {
                hideAnimator = ObjectAnimator.ofFloat(child,"translationY", 0f, child.height.toFloat())
                hideAnimator?.duration = 200
            }
            // Hides only from the fully shown state, where translationY is 0, and never while the
            // hide animation is still running.
            if (requireNotNull(hideAnimator).isRunning || child.translationY > 0) return

            hideAnimator?.start()

        } else if (dy < -20) {
            if (showAnimator == null) {
                showAnimator = ObjectAnimator.ofFloat(child,"translationY", child.height.toFloat(), 0f)
                showAnimator?.duration = 200
            }
            // Shows only from the fully hidden state, where translationY equals the height.
            if (showAnimator!!.isRunning || child.translationY < child.height) return
            showAnimator?.start()
        }
    }


    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }
}
