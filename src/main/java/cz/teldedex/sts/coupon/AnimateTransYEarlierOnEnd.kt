/*
 * Progress callback that fires `endAction` once. With `percentOnEnd` set to 0.8, progress 0.5 does
 * nothing, 0.85 fires it, and later values are ignored.
 */
package cz.teldedex.sts.coupon

import kotlin.jvm.internal.Ref

internal class AnimateTransYEarlierOnEnd(
    private val onEndTriggered: Ref.BooleanRef,
    private val percentOnEnd: Float,
    private val endAction: () -> Unit
) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        if (!onEndTriggered.element && progress >= percentOnEnd) {
            onEndTriggered.element = true
            endAction()
        }
    }
}
