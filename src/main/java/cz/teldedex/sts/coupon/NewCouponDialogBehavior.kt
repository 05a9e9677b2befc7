/*
 * Bottom sheet behavior for the coupon dialog that ties its expanded and collapsed states to a
 * navigation panel and can lock dragging. A callback registered in init shows the panel on
 * collapse and hides it on expand, logging a betslip pageview on expand. It also forwards each
 * state change and reports slide direction to stateChangeListener. Peek height includes
 * navigHeight whenever navigView is set, and both setters keep that sum consistent. lockedSwipe
 * blocks touch, nested scroll and fling, while shouldDisableTouch can veto single touch events.
 */
package cz.teldedex.sts.coupon

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import cz.teldedex.sts.App

class NewCouponDialogBehavior<V : View>(context: Context, attrs: AttributeSet) : BottomSheetBehavior<V>(context, attrs) {

    var dialogView: View? = null

    /**
     * Any state other than the three resting ones counts as animating, including dragging,
     * settling and half-expanded.
     */
    fun isAnimating() = state != STATE_COLLAPSED && state != STATE_HIDDEN && state != STATE_EXPANDED

    fun isExpanded() = state == STATE_EXPANDED

    fun isCollapsed() = state == STATE_COLLAPSED

    enum class Direction {
        Collapsing
        ,Expanding
    }

    interface StateChangeListener {
        fun onStateChange(newState: Int)
        fun onSlideChange(slideOffset: Float, direction: Direction)
    }

    var stateChangeListener: StateChangeListener? = null

    var shouldDisableTouch: ((MotionEvent) -> Boolean)? = null

    var navigView: View? = null
        set(value) {
            // navigHeight is added or removed only when the view changes to or from null, so
            // swapping one view for another leaves peekHeight as it is.
            if (field != null && value == null) {
                peekHeight -= navigHeight
            } else if (value != null && field == null) {
                peekHeight += navigHeight
            }

            field = value
        }

    fun collapse() {
        // Collapses only from expanded; expand below acts only from collapsed unless force is
        // true.
        if (state == STATE_EXPANDED) {
            state = STATE_COLLAPSED
            showNavigPanel(true)
        }
    }

    fun expand(force: Boolean = false) {
        if (state == STATE_COLLAPSED || force) {
            state = STATE_EXPANDED
            showNavigPanel(false)
        }
    }

    fun onVisible() {
        showNavigPanel(this.isCollapsed())
    }

    var navigHeight = 0
        set(value) {
            if (navigView != null) {
                // Swaps the old height for the new one, so peek 300 with height 50 changed to 80
                // becomes 300 - 50 + 80 = 330. While navigView is null, peekHeight is not touched,
                // and the new height is added later when a view is set.
                peekHeight = peekHeight - field + value
            }

            field = value
        }

    private val callback = object : BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                STATE_COLLAPSED -> showNavigPanel(true)
                STATE_EXPANDED -> {
                    showNavigPanel(false)
                    App.getTracking().logPageviewEvent("betslip_visit", "Betslip")
                }
            }
            stateChangeListener?.onStateChange(newState)
        }

        // Starts at 0, so the first positive offset reads as Expanding; an equal offset also
        // counts as Expanding.
        private var prevOffset = 0f

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            stateChangeListener?.onSlideChange(slideOffset, if (slideOffset < prevOffset) Direction.Collapsing else Direction.Expanding)

            prevOffset = slideOffset
        }
    }

    init {
        this.addBottomSheetCallback(callback)
    }

    private fun showNavigPanel(show: Boolean) {
        navigView?.let { view ->
            if (show && view.translationY != 0f) {
                view.animate().translationY(0f).setDuration(MENU_ANIMATION_DURATION)
            }
            if (!show && view.translationY == 0f) {
                view.animate()
                    .translationY(view.height.toFloat())
                    .setDuration(MENU_ANIMATION_DURATION)
            }
        }
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // Either the lock or the predicate is enough to refuse the event, and returning false
        // leaves it unconsumed by the sheet.
        val shouldDisableTouch = lockedSwipe || shouldDisableTouch?.invoke(event) == true
        return if (shouldDisableTouch) {
            false
        } else {
            super.onTouchEvent(parent, child, event)
        }
    }

    var lockedSwipe = false

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return if (lockedSwipe) {
            false
        } else {
            super.onStartNestedScroll(coordinatorLayout,child,directTargetChild,target,axes,type)
        }
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // While locked, super is skipped, so consumed stays unchanged and the scrolling child
        // keeps the whole delta.
        if (!lockedSwipe){
            super.onNestedPreScroll(coordinatorLayout,child,target,dx,dy,consumed,type)
        }
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
        if (!lockedSwipe){
            super.onStopNestedScroll(coordinatorLayout,child,target,type)
        }
    }

    override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: V, target: View, velocityX: Float, velocityY: Float): Boolean {
        return if (lockedSwipe) {
            false
        } else {
            super.onNestedPreFling(coordinatorLayout,child,target,velocityX,velocityY)
        }
    }

    companion object {
        const val MENU_ANIMATION_DURATION = 200L
    }
}
