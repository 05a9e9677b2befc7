/*
 * Shows coupon tooltips one at a time in a shared overlay and queues any that are requested while
 * one is visible. showTooltip adds to the queue and displays the tooltip only when the queue was
 * empty. Dismissing, by the close action or a tap on the overlay, removes the entry, hides the
 * overlay, runs the entry's callback and shows the next queued tooltip. Each tooltip is placed
 * just below its target view.
 */
package cz.teldedex.sts.tool

import android.view.View
import android.widget.FrameLayout
import com.selrevan.design.components.layout.ArrowDirection
import com.selrevan.design.components.layout.ArrowPosition
import com.selrevan.design.components.layout.TooltipWrapper
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.TooltipWrapperLayoutBinding
import cz.teldedex.sts.extension.locationOnScreen as screenLocation
import cz.teldedex.sts.util.hide
import cz.teldedex.sts.util.show

object CouponTooltipTool {
    private val tooltipStack = mutableListOf<TooltipData>()

    fun showTooltip(tooltipData: TooltipData) {
        tooltipStack += tooltipData
        // A size of one means nothing was on screen, so it is shown now; otherwise it waits until
        // the earlier ones are dismissed.
        if (tooltipStack.size == 1) {
            showTooltipInternal(tooltipData)
        }
    }

    private fun showTooltipInternal(data: TooltipData) {
        val layout = App.screen.findViewById<FrameLayout>(R.id.tooltip_layout)
        TooltipWrapperLayoutBinding
            .bind(layout.findViewById<View>(R.id.tooltip_wrapper))
            .apply {
                tooltip.setup(
                    data.title,
                    data.message,
                    ArrowDirection.Up,
                    ArrowPosition.Start,
                )
                tooltip.setOnDismiss(layout, data)
                placeTooltipWindowAccordingToTarget(data.target, this, data.offsetInPixels)
            }
        layout.show()
    }

    private fun dismiss(data: TooltipData, layout: FrameLayout) {
        tooltipStack -= data
        layout.hide()
        data.onDismiss()
        // The head of the list is the next tooltip in request order.
        if (tooltipStack.isNotEmpty()) {
            showTooltipInternal(tooltipStack.first())
        }
    }

    private fun TooltipWrapper.setOnDismiss(
        wrapper: FrameLayout,
        data: TooltipData,
    ) {
        closeAction = { dismiss(data, wrapper) }
        wrapper.setOnClickListener { dismiss(data, wrapper) }
    }

    private fun placeTooltipWindowAccordingToTarget(
        target: View,
        tooltip: TooltipWrapperLayoutBinding,
        offsetInPixels: Int,
    ) {
        val (targetX, targetY) = target.screenLocation.let { it.x to it.y }
        val statusBarHeight = UITool.getStatusBarHeight()
        val layoutParams = tooltip.root.layoutParams as FrameLayout.LayoutParams
        layoutParams.apply {
            // The status bar height is subtracted to move screen coordinates into the overlay,
            // then the spacing dimension d is taken off. For example, a target at y 500 with
            // height 40, offset 8 and a status bar of 24 gives 524 - d.
            topMargin = targetY + target.height + offsetInPixels - statusBarHeight - App.getDimenRes(R.dimen._new_space_4)
            leftMargin = targetX
        }
    }
}
