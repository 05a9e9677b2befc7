package cz.teldedex.sts.coupon.ext

import android.view.MotionEvent
import cz.teldedex.lib.model.CouponItem
import cz.teldedex.sts.databinding.CouponInputBinding

fun CouponInputBinding.setOnClick(onClick: () -> Unit) {
    couponInputWrapper.setOnClickListener { onClick() }
    // Touch released at the pressed X and Y position is passed on as a click on the wrapper
    var oldX = 0
    var oldY = 0
    scrollview.setOnTouchListener { _, event ->
        val x = event.x.toInt()
        val y = event.y.toInt()
        if (event.action == MotionEvent.ACTION_DOWN) {
            oldX = x
            oldY = y
        }
        if (event.action == MotionEvent.ACTION_UP && (x == oldX && y == oldY)) {
            //Click event
            couponInputWrapper.performClick()
        }
        // Returning false leaves the touch unconsumed, so the scroll view still scrolls.
        false
    }
}

/**
 * Sum of groupMax over all combi groups; 0 when there are none.
 */
fun CouponItem.getCombiMaxPossibleWin() = combiGroup.sumOf { it.groupMax }
