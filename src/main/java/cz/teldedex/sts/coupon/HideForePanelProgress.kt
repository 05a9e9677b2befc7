/*
 * Progress callback that ignores each value it is given.
 */
package cz.teldedex.sts.coupon

object HideForePanelProgress : (Float) -> Unit {
    override fun invoke(progress: Float) {}
}
