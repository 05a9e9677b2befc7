/*
 * End callback for a bar refresh. If both the current and the new back bar bindings exist, it asks
 * the holder to animate the new back bar in, with no fore bar and `transitionDown` set. Otherwise
 * nothing happens and `endAction` is never run.
 */
package cz.teldedex.sts.coupon

import cz.teldedex.sts.databinding.CouponHeaderBarBinding

internal class RefreshBarsViewEnd(
    private val backCurView: CouponHeaderBarBinding?,
    private val backNewView: CouponHeaderBarBinding?,
    private val holder: NewCouponHeaderHolder,
    private val endAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (backCurView != null && backNewView != null) {
            holder.animView(
                null,
                backNewView,
                transitionDown = true,
                endAction
            )
        }
    }
}
