/*
 * Progress callback that ignores each value it is given.
 */
package cz.teldedex.sts.coupon

object AnimateTransYProgress : (Float) -> Unit {
    override fun invoke(progress: Float) {}
}
