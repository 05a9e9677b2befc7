/*
 * Progress callback that ignores the fraction it is given and does nothing.
 */
package cz.teldedex.sts.coupon

object AnimFrontViewProgress : (Float) -> Unit {
    override fun invoke(progress: Float) {}

}
