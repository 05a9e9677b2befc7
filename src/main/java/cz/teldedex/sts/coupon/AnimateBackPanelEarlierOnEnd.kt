/*
 * Progress callback that runs `endAction` once, on the first progress at or above `percentOnEnd`.
 * The shared `BooleanRef` blocks any further calls.
 */
package cz.teldedex.sts.coupon

import kotlin.jvm.internal.Ref

internal class AnimateBackPanelEarlierOnEnd(
    private val onEndTriggered: Ref.BooleanRef,
    private val percentOnEnd: Float,
    private val endAction: () -> Unit
) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        if (!onEndTriggered.element && progress >= percentOnEnd) {
            // The flag is set before `endAction` runs, so a progress update made from inside
            // `endAction` cannot trigger it again.
            onEndTriggered.element = true
            endAction()
        }
    }
}
