/*
 * Empty end callback; invoking it has no effect.
 */
package cz.teldedex.sts.coupon

object AnimViewDone : () -> Unit {
    override fun invoke() {}
}
