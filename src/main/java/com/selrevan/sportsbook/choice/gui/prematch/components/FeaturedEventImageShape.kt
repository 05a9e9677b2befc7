/*
 * Outlines a featured-event image with rounded top corners, straight sides and a bottom edge that
 * bows slightly downward. The bottom is four chained relative cubic curves whose fixed coordinates
 * are multiplied by scaleX, so the bow stretches with the width, and close() finishes the path
 * along the top edge.
 */
package com.selrevan.sportsbook.choice.gui.prematch.components

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

internal class FeaturedEventImageShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path()

        with(receiver = density) {
            // Each corner arc uses a box only radius wide, so the drawn corner curves with half
            // this value. moveTo and the right-hand lineTo stop at the full radius, which adds
            // short straight joins before each arc.
            val radius = 16.dp.toPx()

            // to scale width units
            val scaleX = size.width / 95.25f


            // The curves' dx values add up to 95.25 (1.9546 + 45.6704 + 45.6703 + 1.9547), so
            // width / 95.25 makes them end exactly at the right edge. Their dy values total zero:
            // the edge drops 4.1703 × scaleX to size.height at the middle and rises back, e.g. a
            // width of 190.5px gives scaleX 2 and an 8.3406px dip.
            path.apply {
                moveTo(
                    x = radius,
                    y = 0f
                )
                arcTo(
                    rect = Rect(
                        0f,
                        0f,
                        radius,
                        radius
                    ),
                    startAngleDegrees = 270f,
                    sweepAngleDegrees = -90f,
                    forceMoveTo = false
                )

                // cut bottom above shadow
                lineTo(x = 0f, y = size.height - 4.1703f * scaleX)

                // ==  shadow by scale ==
                relativeCubicTo(
                    0f * scaleX,
                    1.1066f * scaleX,
                    0.8508f * scaleX,
                    2.0257f * scaleX,
                    1.9546f * scaleX,
                    2.1051f * scaleX
                )

                // Vertical offsets also use scaleX rather than the height, so the bow keeps its
                // proportion to the width at any aspect ratio.
                relativeCubicTo(
                    6.812f * scaleX,
                    0.4898f * scaleX,
                    29.9456f * scaleX,
                    2.0652f * scaleX,
                    45.6704f * scaleX,
                    2.0652f * scaleX
                )
                relativeCubicTo(
                    15.7247f * scaleX,
                    0f * scaleX,
                    38.8583f * scaleX,
                    -1.5754f * scaleX,
                    45.6703f * scaleX,
                    -2.0652f * scaleX
                )
                relativeCubicTo(
                    1.1038f * scaleX,
                    -0.0794f * scaleX,
                    1.9547f * scaleX,
                    -0.9985f * scaleX,
                    1.9547f * scaleX,
                    -2.1051f * scaleX
                )
                // == end shadow ==
                lineTo(x = size.width, y = radius)

                arcTo(
                    rect = Rect(
                        size.width - radius,
                        0f,
                        size.width,
                        radius
                    ),
                    startAngleDegrees = 0f,
                    sweepAngleDegrees = -90f,
                    forceMoveTo = false
                )
                close()
            }
        }

        return Outline.Generic(path)
    }
}
