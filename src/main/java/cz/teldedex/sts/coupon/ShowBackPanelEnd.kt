/*
 * End callback that resets the shown fore bar's translationY to 0 when that binding exists.
 */
package cz.teldedex.sts.coupon

internal class ShowBackPanelEnd(
    private val holder: NewCouponHeaderHolder
) : () -> Unit {
    override fun invoke() {
        holder.foreShowBinding?.root?.translationY = 0f
    }
}
