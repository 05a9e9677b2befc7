/*
 * Builds a dashed-line outline from filled rectangles laid along the width, each one step long and
 * followed by an equal gap.
 */
package com.selrevan.design.components.layout

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/** A horizontal dashed line: dashes of [step] length, each followed by a gap of the same length. */
data class DottedShape(val step: Dp) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // Clamped to at least 1px so x always advances and the loop ends.
        val stepPx = with(density) { step.toPx() }.coerceAtLeast(1f)
        val path = Path()
        var x = 0f
        while (x < size.width) {
            // The last dash is cut at the width; with width 10px and step 3px the dashes span 0–3
            // and 6–9.
            path.addRect(Rect(x, 0f, minOf(x + stepPx, size.width), size.height))
            x += stepPx * 2
        }
        return Outline.Generic(path)
    }
}
