/*
 * Empty end callback; invoking it has no effect.
 */
package cz.teldedex.sts.coupon

object HideBackPanelDone : () -> Unit {
    override fun invoke() {}
}
