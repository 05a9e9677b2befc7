package cz.teldedex.sts.gui.view

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * An [Alignment] defined by two properties:
 *   - [motionPercent] - horizontal position; 0 places the content fully off the left edge, 1 fully off the right edge
 *   - [verticalBias] - works the same as the vertical bias of BiasAlignment
 */
data class MotionAlignment(
    val motionPercent: Float,
    val verticalBias: Float,
) : Alignment {

    /**
     *  x = (available + width) * motionPercent - width
     */
    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset =
        IntOffset(
            x = ((space.width + size.width) * motionPercent - size.width).roundToInt(),
            y = ((space.height - size.height) / 2f * (1 + verticalBias)).roundToInt(),
        )
}
