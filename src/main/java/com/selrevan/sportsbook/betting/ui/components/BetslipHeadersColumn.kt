/*
 * Stacks two slotted columns so the secondary content sits on top and the primary content moves up
 * to cover its bottom edge by a given overlap. Both slots are measured with the incoming
 * constraints. The layout is as wide as the wider slot, and its height shrinks by the overlap but
 * never below the primary's height.
 */
package com.selrevan.sportsbook.betting.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun BetslipHeadersColumn(
    primary: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    secondary: @Composable ColumnScope.() -> Unit = {},
    overlap: Dp = 0.dp
) {
    // Keyed on overlap, so the policy is rebuilt only when the overlap changes.
    val measurePolicy = remember(overlap) {
        MeasurePolicy { measurables, constraints ->
            val overlapPx = overlap.toPx().roundToInt()
            // Index 0 is the primary Column and index 1 is the secondary, following the order they
            // are emitted in the Layout content below.
            val primaryPlaceable = measurables[0].measure(constraints)
            val secondaryPlaceable = measurables[1].measure(constraints)
            // A negative overlap throws IllegalArgumentException during measurement; zero is
            // accepted.
            require(overlap >= 0.dp) { "Overlap must be positive" }
            // Example: with a 40px secondary, a 40px primary and a 32px overlap, the height is 40
            // + 40 - 32 = 48 and the primary sits at y = 8.
            layout(
                maxOf(secondaryPlaceable.width, primaryPlaceable.width),
                maxOf(
                    secondaryPlaceable.height + primaryPlaceable.height - overlapPx,
                    primaryPlaceable.height
                )
            ) {
                // Secondary sits at the top; primary is placed below it, overlapping its bottom by overlapPx.
                secondaryPlaceable.place(0, 0)
                // The clamp stops the primary from rising above the top when the overlap exceeds
                // the secondary's height. Because the primary is placed second, it draws over the
                // secondary.
                primaryPlaceable.place(0, maxOf(secondaryPlaceable.height - overlapPx, 0))
            }
        }
    }

    Layout(
        content = {
            Column(content = primary)
            Column(content = secondary)
        },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

@Preview(showBackground = true)
@Composable
fun BetslipHeadersColumnPreview() {
    BetslipHeadersColumn(
        primary = {
            Text(
                text = "Single bets",
                modifier = Modifier.padding(8.dp)
            )
        },
        secondary = {
            Text(
                text = "System bet",
                modifier = Modifier.padding(8.dp)
            )
        },
        overlap = 32.dp
    )
}

/**
 * With zero overlap, the primary sits directly below the secondary.
 */
@Preview(showBackground = true)
@Composable
fun BetslipHeadersColumnPrimaryOnlyPreview() {
    BetslipHeadersColumn(
        primary = {
            Text(
                text = "Single bets",
                modifier = Modifier.padding(8.dp)
            )
        },
        secondary = {
            Text(
                text = "System bet",
                modifier = Modifier.padding(8.dp)
            )
        },
        overlap = 0.dp
    )
}
