/*
 * Finds the nearest scrollable ancestor of a view and reads how far it is scrolled. isScrollable
 * treats ListView and ScrollView as scrollable, except NonScrollListView. findScrollableParent
 * walks up the parents with that test, and calcScroll reads the offset for the same two view
 * types.
 */
package cz.teldedex.sts.util

import android.view.View
import android.view.ViewParent
import android.widget.ListView
import android.widget.ScrollView
import cz.teldedex.sts.ui.NonScrollListView
import kotlin.jvm.JvmStatic
import kotlin.jvm.Throws

object ScrollUtil {

    private const val VIEW_ROOT_TYPE = "android.view.ViewRootImpl"

    /**
     * Determine if view can be scrolled
     */
    @JvmStatic
    val View.isScrollable: Boolean
        get() = when (this) {
            is NonScrollListView -> false
            is ListView -> true
            is ScrollView -> true
            else -> false
        }

    private fun isScrollableView(view: ViewParent) = (view as? View)?.isScrollable ?: false

    /**
     * Iterate view hierarchy up to find scrollable view
     */
    @JvmStatic
    fun View.findScrollableParent(): View? {
        var currentView: View? = this
        do {
            val parent = currentView?.parent
            val parentType = parent?.javaClass?.canonicalName
            // The walk stops at the view root, matched by its class name, because the root is not
            // a View and cannot scroll.
            if (parentType == VIEW_ROOT_TYPE) {
                return null
            } else if (parent != null && isScrollableView(parent)) {
                return parent as View
            }
            currentView = parent as? View?
        } while (currentView != null)
        return null
    }

    /**
     * Calculate scroll depth
     */
    @JvmStatic
    @Throws(IllegalArgumentException::class)
    fun View.calcScroll(): Int {
        return when (this) {
            is ListView -> {
                // The offset is estimated from the first visible child, assuming every row has its
                // height. For example, position 3, height 100 and top -40 give 340. An empty list
                // returns 0.
                val c = getChildAt(0) ?: return 0
                -c.top + firstVisiblePosition * c.height
            }
            is ScrollView -> {
                this.scrollY
            }
            else -> {
                // Callers should pass a ListView or ScrollView, such as the result of
                // findScrollableParent.
                throw IllegalArgumentException("View is not scrollable")
            }
        }
    }
}
