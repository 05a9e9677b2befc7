/*
 * Empty end callback; invoking it has no effect.
 */
package cz.teldedex.sts.coupon

object AnimateTransYDone : () -> Unit {
    override fun invoke() {}
}
