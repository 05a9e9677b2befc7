/*
 * Empty end callback; invoking it has no effect.
 */
package cz.teldedex.sts.coupon

object AnimateBackPanelDone : () -> Unit {
    override fun invoke() {}
}
