/*
 * Extends the bottom sheet behavior to drive a dialog sheet together with an optional navigation
 * panel that slides away while the sheet is expanded and returns when it collapses. One callback,
 * registered in init, reacts to state changes and slides: it animates the panel and forwards both
 * events to stateChangeListener with a computed drag direction. Whenever a panel is attached, its
 * height is added into peekHeight, and setNavigHeight and navigView keep that sum consistent in
 * either call order. The lockedSwipe flag blocks touch and nested scrolling, so only code can move
 * the sheet.
 */
package cz.teldedex.sts.betgames.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BetGamesDialogBehavior<V : View>(context: Context, attrs: AttributeSet) : BottomSheetBehavior<V>(context, attrs) {

    private val callback = object : BottomSheetCallback() {
        // Starts at 0, so the first positive slide offset is reported as Expanding.
        private var prevOffset = 0.0f

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> showNavigPanel(false)
                BottomSheetBehavior.STATE_COLLAPSED -> showNavigPanel(true)
            }

            stateChangeListener?.onStateChange(newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Example: if the offset falls from 0.8 to 0.5, the direction is Collapsing; an
            // unchanged offset counts as Expanding.
            val direction = if (slideOffset < prevOffset) Direction.Collapsing else Direction.Expanding
            stateChangeListener?.onSlideChange(slideOffset, direction)

            prevOffset = slideOffset
        }
    }

    var lockedSwipe = false

    /** The Dialog view.
     * Mark dialog view as visible|gone to show|hide dialog.
     */
    var dialogView: View? = null

    private var navigHeight = 0

    var navigView: View? = null
        set(value) {
            // Adjusts peekHeight only when a panel is attached or detached; replacing one panel
            // with another leaves it unchanged, so the height is never added twice.
            if (field != null && value == null) {
                peekHeight -= navigHeight
            }
            if (value != null && field == null) {
                peekHeight += navigHeight
            }

            field = value
        }

    fun setNavigHeight(height: Int) {
        if (navigView != null) {
            // While a panel is attached, the old height is swapped for the new one: with
            // peekHeight 300 and navigHeight 56, setNavigHeight(80) gives 324. Without a panel,
            // the height is only stored until one is attached.
            peekHeight = peekHeight - navigHeight + height
        }
        navigHeight = height
    }

    fun getNavigHeight() = navigHeight

    /**
     * Any state other than the three resting ones, such as dragging or settling, counts as
     * animating.
     */
    val isAnimating get() = state.let { it != STATE_HIDDEN && it != STATE_COLLAPSED && it != STATE_EXPANDED }
    val isExpanded get() = state == STATE_EXPANDED
    val isCollapsed get() = state == STATE_COLLAPSED

    interface StateChangeListener {
        fun onStateChange(newState: Int)
        fun onSlideChange(slideOffset: Float, direction: Direction)
    }

    enum class Direction { Collapsing, Expanding }

    init {
        addBottomSheetCallback(callback)
    }

    /** Set listener to this variable to get notifications about state changes. */
    var stateChangeListener: StateChangeListener? = null

    fun collapsing() {
        // Acts only from the resting expanded state; during a drag or settle the call does
        // nothing.
        if (state == STATE_EXPANDED) {
            state = STATE_COLLAPSED
            showNavigPanel(true)
        }
    }

    fun expanding() {
        if (state == STATE_COLLAPSED) {
            state = STATE_EXPANDED
            showNavigPanel(false)
        }
    }

    fun show(show: Boolean) {
        dialogView?.also { dialog ->
            if (dialog.visibility == View.GONE) return
            if (show) {
                if (state == STATE_HIDDEN) {
                    // Clearing isHideable stops the user swiping the expanded sheet into hidden;
                    // it is set back to true before hiding, because the behavior only enters
                    // STATE_HIDDEN when hideable.
                    isHideable = false
                    state = STATE_EXPANDED
                    showNavigPanel(false)
                }

            } else {
                if (state != STATE_HIDDEN) {
                    isHideable = true
                    state = STATE_HIDDEN
                    showNavigPanel(true)
                }
            }
        }
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // When locked, returning false without calling super leaves the sheet in place.
        return if (lockedSwipe) false else super.onTouchEvent(parent, child, event)
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return if (lockedSwipe) false else super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // When locked, skipping super means the sheet consumes no scroll distance, so the nested
        // child scrolls on its own.
        if (!lockedSwipe) super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
        if (!lockedSwipe) super.onStopNestedScroll(coordinatorLayout, child, target, type)
    }

    override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: V, target: View, velocityX: Float, velocityY: Float): Boolean {
        return if (lockedSwipe) false else super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
    }

    private fun showNavigPanel(show: Boolean) {
        navigView?.also { navig ->
            if (show && navig.translationY != 0.0f) {
                navig.animate().translationY(0.0f).setDuration(200)
            }

            if (!show && navig.translationY == 0.0f) {
                navig.animate().translationY(navig.height.toFloat()).setDuration(200)
            }
        }
    }
}
