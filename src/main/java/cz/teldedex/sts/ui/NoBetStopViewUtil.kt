/*
 * Shows a tooltip popup and places its arrow horizontally under the centre of an anchor view. The
 * arrow is placed on the first layout pass after the call, because view widths and screen
 * positions are only valid after layout. The close icon logs the tap, calls
 * NoBetStopUtil.doNotDisplayAgain and hides the popup.
 */
package cz.teldedex.sts.ui

import android.view.View
import android.view.ViewTreeObserver
import cz.teldedex.lib.tool.CrashlyticsHelper
import cz.teldedex.sts.databinding.NewTooltipPopupLayoutBinding
import cz.teldedex.sts.util.NoBetStopUtil

object NoBetStopViewUtil {

    @JvmStatic
    fun showTooltip(layoutTooltipBinding: NewTooltipPopupLayoutBinding, anchorView: View, parentsStartMargin:Int){
        val popupClose = layoutTooltipBinding.tooltipPopupClose
        val tooltipPositionView = layoutTooltipBinding.tooltipPopupArrow
        layoutTooltipBinding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                val position = IntArray(2)
                anchorView.getLocationOnScreen(position)
                val x = position[0] + (anchorView.width / 2f).toInt()
                val tooltipViewMidPosition = (tooltipPositionView.width / 2f).toInt()
                // Example: anchor at screen x 100 with width 40, arrow width 20 and parent margin
                // 16 gives 100 + 20 - 10 - 16 = 94, measured from the parent's start.
                val targetPosition = x - tooltipViewMidPosition - parentsStartMargin
                tooltipPositionView.x = targetPosition.toFloat()
                // The listener removes itself, so later layout passes leave the arrow where it is.
                layoutTooltipBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        layoutTooltipBinding.root.visibility = View.VISIBLE
        popupClose.setOnClickListener {
            CrashlyticsHelper.buttonClicked("NoBetStopViewCloseIcon")
            NoBetStopUtil.doNotDisplayAgain()
            layoutTooltipBinding.root.visibility = View.GONE
        }

    }
}
