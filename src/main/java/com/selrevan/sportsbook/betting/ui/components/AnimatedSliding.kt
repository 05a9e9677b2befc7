/*
 * Swaps between two pieces of content as a progress value supplied by the caller changes, and
 * previews each variant. Every variant wraps first in a Box faded by progress.reverted() and
 * second in a Box faded by progress, so the caller runs the animation and passes in the current
 * value. The row variant also moves its children vertically, the column variant shifts all
 * children horizontally, and the switching box only fades them in place. By default the two layout
 * variants clip to their bounds through graphicsLayer, which hides any content moved outside.
 */
package com.selrevan.sportsbook.betting.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max

import com.selrevan.sportsbook.betting.ui.components.bottomsheet.reverted

@Composable
fun AnimatedSlidingRow(
    progress: Float,
    first: @Composable () -> Unit,
    second: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    clip: Boolean = true,
) {
    // Children are composed in the order first, second, and the measure policy reads them by index
    // 0 and 1, so reordering the content lambda changes which child moves where.
    Layout(
        content = {
            Box(Modifier.alpha(progress.reverted())) {
                first()
            }
            Box(Modifier.alpha(progress)) {
                second()
            }
        },
        modifier = modifier.graphicsLayer(
            clip = clip,
        ),
        measurePolicy = remember(progress) {
            // The policy is remembered per progress value, so a new one is built whenever progress
            // changes. Both children get the parent's constraints unchanged, and the row takes the
            // larger width and larger height of the two.
            MeasurePolicy { measureables, constraints ->
                val firstPlaceable = measureables[0].measure(constraints)
                val secondPlaceable = measureables[1].measure(constraints)

                val rowHeight = max(firstPlaceable.height, secondPlaceable.height)
                val rowWidth = max(firstPlaceable.width, secondPlaceable.width)

                // Despite its name, fromX is a vertical offset equal to progress times the row
                // height. With heights 40 and 20, rowHeight is 40. At progress 0.5, fromX is 20,
                // first sits at y -20 and second at y 10 + 40 - 20 = 30. At progress 1, first is
                // at y -40, fully above, and second is centred at y 10.
                val fromX = (progress * rowHeight).toInt()

                // Each child is centred vertically within the taller of the two.
                val firstTargetY = (rowHeight - firstPlaceable.height) / 2
                val secondTargetY = (rowHeight - secondPlaceable.height) / 2

                // These x offsets right-align each child against the wider one.
                val firstTargetX = rowWidth - firstPlaceable.width
                val secondTargetX = rowWidth - secondPlaceable.width

                layout(rowWidth, rowHeight) {
                    // first slides out upwards while second slides in from below
                    firstPlaceable.placeRelative(x = firstTargetX, y = firstTargetY - fromX)
                    // Second starts one full row height below its centred spot, so at progress 0
                    // it lies outside the bounds and is hidden when clip is true.
                    secondPlaceable.placeRelative(x = secondTargetX, y = secondTargetY + rowHeight - fromX)
                }
            }
        },
    )
}

@Composable
fun AnimatedSlidingColumn(
    progress: Float,
    first: @Composable () -> Unit,
    second: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    clip: Boolean = true,
    spacedBy: Dp = 0.dp,
    middle: @Composable () -> Unit = {},
) {
    // Converts the gap from dp to whole pixels using the current density, and the measure policy
    // is keyed on this pixel value and on progress.
    val spacing = with(LocalDensity.current) { spacedBy.toPx() }.toInt()
    // Three children are composed in the order first, middle, second and read below by index 0, 1,
    // 2. Middle gets no alpha, so it stays fully opaque throughout.
    Layout(
        content = {
            Box(Modifier.alpha(progress.reverted())) {
                first()
            }
            Box(Modifier) {
                middle()
            }
            Box(Modifier.alpha(progress)) {
                second()
            }
        },
        modifier = modifier.graphicsLayer(
            clip = clip,
        ),
        measurePolicy = remember(spacing, progress) {
            MeasurePolicy { measureables, constraints ->
                val firstPlaceable = measureables[0].measure(constraints)
                val middlePlaceable = measureables[1].measure(constraints)
                val secondPlaceable = measureables[2].measure(constraints)

                // The column's size comes from first and second only. The children are laid side
                // by side, and this window shows whichever part the offset brings into view.
                val columnWidth = max(firstPlaceable.width, secondPlaceable.width)
                val columnHeight = max(firstPlaceable.height, secondPlaceable.height)

                // The shift grows from 0 up to the width of first plus one gap. With first 60 px
                // wide and an 8 px gap, progress 1 gives fromX 68, so first lands at x -68, fully
                // out on the left, and middle lands at x 0.
                val fromX = ((firstPlaceable.width + spacing) * progress).toInt()

                // Middle follows first after one gap, and second follows middle after another gap.
                val middleTargetX = firstPlaceable.width + spacing
                val secondTargetX = middlePlaceable.width + middleTargetX + spacing

                // Each child is centred vertically in the column height.
                val firstTargetY = (columnHeight - firstPlaceable.height) / 2
                val middleTargetY = (columnHeight - middlePlaceable.height) / 2
                val secondTargetY = (columnHeight - secondPlaceable.height) / 2

                layout(columnWidth, columnHeight) {
                    // all children shift left together by the progress offset
                    firstPlaceable.placeRelative(x = -fromX, y = firstTargetY)
                    middlePlaceable.placeRelative(x = middleTargetX - fromX, y = middleTargetY)
                    secondPlaceable.placeRelative(x = secondTargetX - fromX, y = secondTargetY)
                }
            }
        },
    )
}

/**
 * Cross-fades two children stacked in one Box without moving them. The Box sizes to fit both, and
 * contentAlignment positions each child within it.
 */
@Composable
fun AnimatedSwitchingBox(
    progress: Float,
    first: @Composable () -> Unit,
    second: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
) {
    Box(
        modifier = modifier,
        contentAlignment = contentAlignment,
    ) {
        Box(Modifier.alpha(progress.reverted())) {
            first()
        }
        Box(Modifier.alpha(progress)) {
            second()
        }
    }
}

/**
 * Preview with a button that toggles the row variant between its two end states.
 */
@Preview
@Composable
private fun AnimatedSlidingRowPreview() {
    var toggle by remember { mutableStateOf(false) }
    // The target flips between 0 and 1 on each click, and animateFloatAsState tweens toward it
    // over 1200 ms, feeding each value in between into progress.
    val progress by animateFloatAsState(targetValue = if (toggle) 1f else 0f, animationSpec = tween(1200), label = "")

    Row(modifier = Modifier.height(200.dp), verticalAlignment = Alignment.CenterVertically) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Button(onClick = { toggle = !toggle }) { Text(text = "change") }

            AnimatedSlidingRow(
                progress = progress,
                first = {
                    Text(text = "First")
                },
                second = {
                    Text(text = "Second")
                },
                modifier = Modifier.border(1.dp, Color.Black),
            )
        }
    }
}

/**
 * Same setup as the row preview, driving the column variant with its default empty middle and zero
 * spacing.
 */
@Preview
@Composable
private fun AnimatedSlidingColumnPreview() {
    var toggle by remember { mutableStateOf(false) }
    val progress by animateFloatAsState(targetValue = if (toggle) 1f else 0f, animationSpec = tween(1200), label = "")

    Row(modifier = Modifier.height(200.dp), verticalAlignment = Alignment.CenterVertically) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Button(onClick = { toggle = !toggle }) { Text(text = "change") }

            AnimatedSlidingColumn(
                progress = progress,
                first = {
                    Text(text = "First")
                },
                second = {
                    Text(text = "Second")
                },
                modifier = Modifier.border(1.dp, Color.Black),
            )
        }
    }
}

/**
 * Same setup again, driving the cross-fading box.
 */
@Preview
@Composable
private fun AnimatedSwitchingBoxPreview() {
    var toggle by remember { mutableStateOf(false) }
    val progress by animateFloatAsState(targetValue = if (toggle) 1f else 0f, animationSpec = tween(1200), label = "")

    Row(modifier = Modifier.height(200.dp), verticalAlignment = Alignment.CenterVertically) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Button(onClick = { toggle = !toggle }) { Text(text = "change") }

            AnimatedSwitchingBox(
                progress = progress,
                first = {
                    Text(text = "First")
                },
                second = {
                    Text(text = "Second")
                },
                modifier = Modifier.border(1.dp, Color.Black),
            )
        }
    }
}
