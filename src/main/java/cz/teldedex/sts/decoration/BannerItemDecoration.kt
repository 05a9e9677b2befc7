/*
 * Sizes and spaces the items of a horizontal banner list. getItemOffsets adds a gap between
 * neighbouring items but none at the outer edges, and can add equal top and bottom padding.
 * onDrawOver then sets each visible child's width to the full list width or to a fixed share of
 * it, depending on the adapter's item count.
 */
package cz.teldedex.sts.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.teldedex.sts.R

/**
 * verticalPaddingDimenRes is a dimension resource id; when it is null, items get no top or bottom
 * offset.
 */
class BannerItemDecoration(private val verticalPaddingDimenRes: Int?) :
    RecyclerView.ItemDecoration() {
    companion object {
        const val BANNER_WIDTH_RATIO = 0.85f
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With three items, position 0 gets only a right gap, position 1 gets both gaps, and
        // position 2 gets only a left gap.
        val bannersCount = parent.adapter?.itemCount ?: 0
        val position = parent.getChildAdapterPosition(view)
        val isFirst = position == 0
        val isLast = position + 1 == bannersCount
        val left =
            if (isFirst) 0 else view.resources.getDimensionPixelSize(R.dimen._new_space_8)
        val right = if (isLast) 0 else view.resources.getDimensionPixelSize(R.dimen._new_space_8)
        val top = verticalPaddingDimenRes?.let {
            view.resources.getDimensionPixelSize(it)
        } ?: 0
        val bottom = top
        outRect.left = left
        outRect.right = right
        outRect.top = top
        outRect.bottom = bottom
    }

    /**
     * With a list 1000 px wide and several banners, each child is set to 850 px wide.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val bannersCount = parent.adapter?.itemCount
        // A lone banner takes the full width, otherwise banners are narrowed so the next one peeks in
        val width = if (bannersCount == 0 || bannersCount == 1) {
            parent.width
        } else {
            (parent.width * BANNER_WIDTH_RATIO).toInt()
        }
        for (i in 0 until parent.childCount) {
            val banner = parent.getChildAt(i)
            // Assigning layoutParams requests a new layout, so children that already have the
            // target width are skipped to avoid relayout on every draw.
            if (banner.layoutParams.width != width) {
                val layoutParams = banner.layoutParams as ViewGroup.LayoutParams
                layoutParams.width = width
                banner.layoutParams = layoutParams
            }
        }
    }
}
