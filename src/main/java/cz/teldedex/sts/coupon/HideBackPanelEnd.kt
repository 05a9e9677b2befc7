/*
 * End callback that only forwards to the `onAnimationEnd` it was built with.
 */
package cz.teldedex.sts.coupon

internal class HideBackPanelEnd(
    private val onAnimationEnd: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onAnimationEnd()
    }
}
