/*
 * Draws a drop shadow behind the component's content as a solid rectangle the same size as the
 * component, shifted by the offsets and optionally blurred. The blur is a framework
 * `BlurMaskFilter`, so the Compose `Paint` is converted to its Android paint before the rectangle
 * is drawn on the canvas.
 */
package com.selrevan.design.ext.modifier

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.shadow(
    color: Color = Color.Black,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    blurRadius: Dp = 0.dp
) = then(
    Modifier.drawBehind {
        drawIntoCanvas {
            val paint = Paint().apply {
                asFrameworkPaint().apply {
                    // A zero radius adds no mask filter, so the shadow keeps sharp edges.
                    if (blurRadius != 0.dp) {
                        maskFilter =
                            (BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL))
                    }
                    this.color = color.toArgb()
                }
            }

            // Example: at density 2, offsets of 4.dp give 8 px, so a 100×50 component gets a
            // rectangle from (8, 8) to (108, 58).
            val leftPixel = offsetX.toPx()
            val topPixel = offsetY.toPx()
            // The right and bottom edges include the offset so the rectangle is shifted but stays
            // the component's size.
            val rightPixel = size.width + leftPixel
            val bottomPixel = size.height + topPixel

            it.drawRect(
                left = leftPixel,
                top = topPixel,
                right = rightPixel,
                bottom = bottomPixel,
                paint = paint
            )
        }
    }
)
