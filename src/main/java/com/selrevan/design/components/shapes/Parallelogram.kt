/*
 * Gives a parallelogram shape whose top edge sits right of the bottom edge by a shift derived from
 * the angle, in degrees.
 */
package com.selrevan.design.components.shapes

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.tan

class Parallelogram(private val angle: Float) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path()
        val radians = (90 - angle) * Math.PI / 180
        // The shift is height times tan(90 - angle): angle 60 and height 100 give about 57.7 px,
        // and angle 90 gives 0, a rectangle.
        val xOffset = (size.height * tan(radians)).toFloat()

        path.moveTo(0f, size.height)
        path.lineTo(xOffset, 0f)
        path.lineTo(size.width, 0f)
        path.lineTo(size.width - xOffset, size.height)
        path.lineTo(xOffset, size.height)

        return Outline.Generic(path)
    }
}
