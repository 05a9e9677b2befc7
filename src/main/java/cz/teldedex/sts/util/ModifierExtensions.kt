/*
 * Draws a coloured rectangle over a composable each time it recomposes, so that recompositions can
 * be seen while debugging. The composed factory counts its own runs in a remembered array. A
 * LaunchedEffect keyed on that count copies it into a state baseline after a delay. The draw block
 * subtracts the baseline from the count to get the recompositions since the last quiet period, and
 * picks a colour and stroke from that number. The draw block reads the baseline state, so the
 * write after the delay redraws the content and the highlight disappears once recomposition stops.
 */
package cz.teldedex.sts.util

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * Debugging tool for Jetpack compose
 */
fun Modifier.recomposeHighlighter(): Modifier = this then recomposeModifier

/**
 * One shared instance is appended by every recomposeHighlighter call, and composed gives each use
 * site its own remembered counter and baseline. The counter is a plain array rather than state, so
 * incrementing it during composition does not itself trigger another recomposition.
 */
private val recomposeModifier = Modifier
    .composed(
        inspectorInfo = debugInspectorInfo { name = "recomposeHighlighter" },
        factory = {
            val totalCompositions = remember { arrayOf(0L) }
            totalCompositions[0]++

            val totalCompositionsAtLastRecomposeDelta = remember { mutableStateOf(0L) }
            LaunchedEffect(totalCompositions[0]) {
                // Each new count restarts this effect and cancels the pending delay, so the
                // baseline only catches up after three seconds with no further recomposition.
                delay(RECOMPOSE_HIGHLIGHTER_DELAY_IN_MILLIS)
                totalCompositionsAtLastRecomposeDelta.value = totalCompositions[0]
            }

            Modifier.drawWithCache {
                onDrawWithContent {
                    drawContent()

                    val totalCompositionsAtLastRecompose = totalCompositions[0]
                    // For example, with a counter of 7 and a baseline of 5 the difference is 2,
                    // which draws a green 2dp border.
                    val recompositionsSinceLastChanged = totalCompositionsAtLastRecompose -
                        totalCompositionsAtLastRecomposeDelta.value
                    // Nothing is drawn for a layout with no area, or once the baseline has caught
                    // up with the counter.
                    if (size.minDimension <= 0f || recompositionsSinceLastChanged <= 0) {
                        return@onDrawWithContent
                    }

                    val color = when (recompositionsSinceLastChanged) {
                        1L -> Color.Blue
                        2L -> Color.Green
                        else -> {
                            // For example, 51 recompositions give (51 - 1) / 100 = 0.5, halfway
                            // between yellow and red. From 101 onward the fraction is capped at 1,
                            // which gives pure red.
                            val normalizedRecompositionsSinceCurrentlyChanged =
                                (recompositionsSinceLastChanged - 1) / RECOMPOSE_ON_COLOR_TRANSITION_COUNT.toFloat()
                            lerp(
                                Color.Yellow.copy(alpha = 0.8f),
                                Color.Red.copy(alpha = 0.5f),
                                normalizedRecompositionsSinceCurrentlyChanged.coerceAtMost(1f)
                            )
                        }
                    }

                    val strokeWidth = when (recompositionsSinceLastChanged) {
                        // The first recomposition uses 1 pixel rather than 1dp. After the second,
                        // the stroke grows by 1dp for each recomposition.
                        1L -> 1f
                        2L -> 2.dp.toPx()
                        else -> recompositionsSinceLastChanged.toInt().dp.toPx()
                    }
                    // A stroke is centred on the rectangle's edge, so insetting by half the width
                    // keeps the whole stroke inside the bounds.
                    val halfStroke = strokeWidth / 2
                    val topLeft = Offset(halfStroke, halfStroke)
                    val size = Size(
                        width = size.width - strokeWidth,
                        height = size.height - strokeWidth
                    )
                    // Fill the whole area when the stroke would be wider than the content
                    val style = if ((strokeWidth * 2) > this.size.minDimension) {
                        Fill
                    } else {
                        Stroke(width = strokeWidth)
                    }

                    // In the Fill case the original full size is used from the origin, not the
                    // inset local size.
                    drawRect(
                        brush = SolidColor(color), topLeft = if (style == Fill) {
                            Offset.Zero
                        } else {
                            topLeft
                        }, size = if (style == Fill) {
                            this.size
                        } else {
                            size
                        }, style = style
                    )
                }
            }
        }
    )

private const val RECOMPOSE_ON_COLOR_TRANSITION_COUNT = 100
private const val RECOMPOSE_HIGHLIGHTER_DELAY_IN_MILLIS = 3000L
