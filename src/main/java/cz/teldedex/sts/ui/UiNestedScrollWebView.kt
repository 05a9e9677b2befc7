/*
 * onTouchEvent turns each vertical drag into nested scroll calls: the parent is offered the move
 * first, the WebView scrolls with what is left, and what the page cannot use goes back to the
 * parent. The other overrides pass straight to one NestedScrollingChildHelper, which holds the
 * nesting state.
 */
package cz.teldedex.sts.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

/**
 * A WebView that takes part in nested scrolling, so that inside a bottom sheet the sheet moves
 * first and the page scrolls with what the sheet leaves over.
 */
class UiNestedScrollWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), NestedScrollingChild {

    private val helper = NestedScrollingChildHelper(this)
    /**
     * Scratch arrays reused on every move: consumed gets the parent's share, offset how far this
     * view moved in its window.
     */
    private val consumed = IntArray(2)
    private val offset = IntArray(2)
    private var lastY = 0
    /**
     * Total shift of this view in the window since the last ACTION_DOWN; each copied event is
     * moved by it, so the WebView sees steady coordinates while the parent moves it.
     */
    private var offsetY = 0

    init {
        isNestedScrollingEnabled = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The copy is the one adjusted and passed on, leaving the caller's event unchanged; it is
        // recycled at the end.
        val event = MotionEvent.obtain(ev)
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) offsetY = 0
        event.offsetLocation(0f, offsetY.toFloat())
        val y = ev.y.toInt()
        var handled: Boolean
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = y
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                handled = super.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up: lastY 500 and y 470 give dy 30; if the parent
                // takes 20, 10 are left for the page.
                var dy = lastY - y
                if (dispatchNestedPreScroll(0, dy, consumed, offset)) {
                    dy -= consumed[1]
                    event.offsetLocation(0f, -offset[1].toFloat())
                    offsetY += offset[1]
                }
                // Subtracts the offset so the next move is measured from the view's new position
                // and is not counted twice.
                lastY = y - offset[1]
                val oldY = scrollY
                handled = super.onTouchEvent(event)
                // The real scroll is read from scrollY, since the page may scroll less at its
                // edge; dy minus scrolled goes to the parent, e.g. 10 left, page scrolls 4, parent
                // gets 6.
                val scrolled = scrollY - oldY
                if (dispatchNestedScroll(0, scrolled, 0, dy - scrolled, offset)) {
                    lastY -= offset[1]
                    offsetY += offset[1]
                }
            }
            else -> {
                handled = super.onTouchEvent(event)
                // Every action other than down and move, such as up or cancel, ends the nested
                // scroll.
                stopNestedScroll()
            }
        }
        event.recycle()
        return handled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        helper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled() = helper.isNestedScrollingEnabled
    override fun startNestedScroll(axes: Int) = helper.startNestedScroll(axes)
    override fun stopNestedScroll() = helper.stopNestedScroll()
    override fun hasNestedScrollingParent() = helper.hasNestedScrollingParent()

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?) =
        helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?) =
        helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean) =
        helper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float) =
        helper.dispatchNestedPreFling(velocityX, velocityY)
}
