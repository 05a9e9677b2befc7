/*
 * Pager for bet booster pages that can block swiping and animates page changes over a fixed 350 ms
 * with deceleration. The init block runs after either constructor, installing the page transformer
 * and swapping in the fixed-duration scroller.
 */
package cz.teldedex.sts.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager
import cz.teldedex.sts.adapter.BetBoosterAnimationAdapter
import timber.log.Timber

open class BetBoosterViewPager : ViewPager {

    var isSwipeAllowed: Boolean = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        setPageTransformer(false, BetBoosterAnimationAdapter())
        setMyScroller()
    }

    /**
     * With swiping off, both touch methods return false, so the pager neither intercepts nor
     * handles drags.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (this.isSwipeAllowed) {
            super.onInterceptTouchEvent(event)
        } else {
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (this.isSwipeAllowed) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    /**
     * Replaces the pager's scroller so that page changes use a fixed duration.
     */
    private fun setMyScroller() {
        try {
            val viewPager = ViewPager::class.java
            // Writes the framework's private scroller field by reflection; if the field is absent,
            // only a warning is logged and the default scroller stays.
            val scroller = viewPager.getDeclaredField("mScroller")
            scroller.isAccessible = true
            scroller.set(this, MyScroller(context))
        } catch (e: NoSuchFieldException) {
            Timber.w("Error during scroll: " + e.localizedMessage)
        }

    }

    inner class MyScroller(context: Context) : Scroller(context, DecelerateInterpolator()) {

        /**
         * The duration the pager asks for is ignored and replaced with the fixed value.
         */
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, OPTIMAL_SCROLL_TIME)
        }
    }

    companion object {
        const val OPTIMAL_SCROLL_TIME = 350
    }
}
