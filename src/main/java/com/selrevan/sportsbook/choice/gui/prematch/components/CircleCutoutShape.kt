package com.selrevan.sportsbook.choice.gui.prematch.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Rectangle with its right part cut out by an oval.
 * */
internal class CircleCutoutShape : Shape {
    /**
     * The oval's box starts at 75% of the width and has the same size as the bounds. So a 20-wide
     * square keeps 15 at mid-height and almost its full width near the top and bottom.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path()
        val outsideAreaShape = Rect(
            // || - shapes | - path line
            offset = Offset(size.width * 0.75f, 0f), // curve over
            size = size
        )

        // The arc runs clockwise from the oval's bottom, through its leftmost point, to its top.
        // The path is left open, and filling closes it implicitly.
        path.apply {
            // /_______________
            //  |             | to top left corner
            moveTo(0f, 0f)

            // /
            // /______________
            // |             | to bottom left corner
            lineTo(0f, size.height)

            // | _____________
            // |             \/ to bottom right corner
            // /
            lineTo(size.width, size.height)


            // /_____________
            // |            /\ noted square
            // |             | to up
            arcTo(
                rect = outsideAreaShape,
                startAngleDegrees = 90f,
                sweepAngleDegrees = 180f,
                forceMoveTo = false
            )
        }

        return Outline.Generic(path)
    }
}
