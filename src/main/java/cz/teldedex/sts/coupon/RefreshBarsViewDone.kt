/*
 * Empty end callback; invoking it has no effect.
 */
package cz.teldedex.sts.coupon

object RefreshBarsViewDone : () -> Unit {
    override fun invoke() {}
}
