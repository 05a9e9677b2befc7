/*
 * Gives a clip shape that keeps a rectangle but bites a concave oval out of its right edge.
 * createOutline traces the left, bottom and cut-out edges as one filled path. The previews clip a
 * red circle with it, first alone and then beside an overlapping green circle.
 */
package com.selrevan.sportsbook.choice.gui.prematch.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Rectangle with its right part cut out by an oval.
 * */
internal class CircleCutoutShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path()
        // The oval is as large as the shape and starts at 0.75 × width, so its centre is at 1.25 ×
        // width and its leftmost point, the deepest part of the cut, sits at 0.75 × width halfway
        // down.
        val outsideAreaShape = Rect(
            // || - shapes | - path line
            offset = Offset(size.width * 0.75f, 0f), // curve over
            size = size
        )

        // With forceMoveTo false, a straight line joins the bottom-right corner to the oval's
        // bottom point at 1.25 × width. The arc then sweeps clockwise through the leftmost point
        // to the top point, and filling closes the path back to the top-left corner, so everything
        // right of the arc is excluded.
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

@Preview
@Composable
fun CircleCutoutShapePreview() {
    Box(
        modifier = Modifier
            .size(20.dp)
            .clip(CircleCutoutShape())
            .background(color = Color.Red, CircleShape)
    )
}

@Preview
@Composable
fun CircleCutoutShapeExpectedUsagePreview() {
    // With 16dp boxes the cut is a circle of radius 8dp centred at 20dp, while the green circle
    // starts at 14dp and is centred at 22dp, so the red circle stops 2dp short of the green one at
    // mid-height.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // outside clip
        Box(
            modifier = Modifier
                .size(size = 16.dp)
                .clip(shape = CircleCutoutShape())
                .background(
                    color = Color.Red,
                    shape = CircleShape
                )
        )

        // inner content
        Box(
            modifier = Modifier
                .padding(start = 14.dp)
                .size(size = 16.dp)
                .background(
                    color = Color.Green,
                    shape = CircleShape
                )
        )
    }
}
