/*
 * Runs one show or hide transition of the coupon header bars. `onStart` records the fore bar's
 * current translationY and the back bar's left margin and translationY into the shared `Ref`
 * holders, then picks target values. `onTime` passes each start/end pair with `percent` to
 * `timeValue`. `onFinish` restores the shadow bars and runs `endAction`. `onTime` reads holders
 * that `onStart` fills, so `onStart` must run first. A null bar is skipped throughout.
 */
package cz.teldedex.sts.coupon

import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import cz.teldedex.sts.base.AnimationBase
import cz.teldedex.sts.util.hide
import cz.teldedex.sts.util.show

import kotlin.jvm.internal.Ref

internal class AnimViewAnimation(
    private val foreView: ConstraintLayout?,
    private val foreAnimStart: Ref.FloatRef,
    private val foreAnimEnd: Ref.FloatRef,
    private val show: Boolean,
    private val holder: NewCouponHeaderHolder,
    private val backView: ConstraintLayout?,
    private val backAnimMarginStart: Ref.FloatRef,
    private val backAnimMarginEnd: Ref.FloatRef,
    private val backAnimStart: Ref.FloatRef,
    private val backAnimEnd: Ref.FloatRef,
    private val endAction: () -> Unit
) : AnimationBase() {
    override fun onStart() {
        foreView?.let {
            foreAnimStart.element = it.translationY
            // Showing slides the fore bar back to 0, while hiding pushes it down by
            // `foreBarHeight`.
            foreAnimEnd.element = if (show) 0f else holder.foreBarHeight.toFloat()
            if (show) {
                holder.bringToFront()
            }

            // The shadow bars stay hidden for the whole run and reappear only in `onFinish`.
            holder.shadowBars.hide()
        }

        backView?.let<ConstraintLayout, Unit> {
            backAnimMarginStart.element = (it.layoutParams as FrameLayout.LayoutParams).leftMargin.toFloat()
            backAnimMarginEnd.element = if (show) holder.backBarMargin.toFloat() else 0f
            backAnimStart.element = it.translationY
            // Showing always targets `backBarStrip`. When hiding with no fore bar, the back bar
            // drops by `foreBarHeight` rather than returning to 0.
            backAnimEnd.element =
                if (foreView != null) if (show) holder.backBarStrip.toFloat() else 0f
                else if (show) holder.backBarStrip.toFloat() else holder.foreBarHeight.toFloat()
        }
    }

    override fun onTime(percent: Float) {
        backView?.let<ConstraintLayout, Unit> {
            it.translationY = timeValue(backAnimStart.element, backAnimEnd.element, percent)
            holder.setViewMargin(
                it,
                timeValue(
                    backAnimMarginStart.element,
                    backAnimMarginEnd.element,
                    percent
                ).toInt()
            )
        }

        foreView?.let<ConstraintLayout, Unit> {
            it.translationY = timeValue(foreAnimStart.element, foreAnimEnd.element, percent)
        }
    }

    override fun onFinish() {
        // After a hide, the holder is raised only when a back bar was animated.
        if (!show && backView != null) {
            holder.bringToFront()
        }

        holder.shadowBars.show()
        endAction()
    }
}
