/*
 * Lays out two composable slots in one row: the center content is centered across the full
 * incoming max width, and the right content sits at the trailing edge. CenterRightRow forwards to
 * a private layout whose measure policy measures the right slot first, limits the center's width
 * from it, then places both at the top. The policy is remembered per constraintMaxWidth value, so
 * it is rebuilt only when that flag changes.
 */
package com.selrevan.design.components.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

@Composable
fun CenterRightRow(
    right: @Composable () -> Unit,
    center: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    constraintMaxWidth: Boolean = true,
) {
    CenterRightRowLayout(
        constraintMaxWidth = constraintMaxWidth,
        center = center,
        modifier = modifier,
        right = right
    )
}

@Composable
private fun CenterRightRowLayout(
    constraintMaxWidth: Boolean,
    center: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    right: @Composable () -> Unit = {},
) {
    // Keyed on the flag because the measure lambda captures it; without the key a changed flag
    // would keep using the old policy.
    val measurePolicy = remember(constraintMaxWidth) {
        object: MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                // Index 1 is right() and first() is center(), matching the content order below, so
                // each slot must emit at most one layout child; right may emit none. Right is
                // measured first because the center's width limit depends on it.
                val rightPlaceable = measurables.getOrNull(1)?.measure(constraints.copy(minWidth = 0))
                // Example: with maxWidth 300 and a right width of 40, a constrained center gets at
                // most 220, is placed at x=40 and ends at 260, where the right slot begins, so the
                // two never overlap.
                val rightWidth = rightPlaceable?.width ?: 0
                // When constrained, the center keeps clear of the right slot's width on both sides
                val centerPlaceable = measurables.first().measure(constraints.copy(
                    minWidth = 0,
                    maxWidth = if (constraintMaxWidth)
                        (constraints.maxWidth - 2 * rightWidth).coerceAtLeast(0)
                    else
                        constraints.maxWidth
                ))
                // Both children are placed at y=0, so the shorter one ends up top-aligned within
                // the taller height.
                val height = maxOf(centerPlaceable.height, rightPlaceable?.height ?: 0)
                // The row always reports the full incoming max width, whatever its children
                // measure.
                return layout(constraints.maxWidth, height) {
                    // Integer division rounds the offset down, so an odd leftover width leaves the
                    // extra pixel on the trailing side.
                    centerPlaceable.placeRelative((constraints.maxWidth - centerPlaceable.width) / 2, 0)
                    // placeRelative mirrors x in right-to-left layouts, so this slot moves to the
                    // left edge there.
                    rightPlaceable?.placeRelative(constraints.maxWidth - rightPlaceable.width, 0)
                }
            }
        }
    }

    // Emission order here fixes the indices the measure policy reads: center is first, right is
    // second.
    Layout(
        content = {
            center()
            right()
        },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

@Composable
@Preview
private fun CenterRightRowPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This row is shown above a plain centered Row holding the same text, so the two
        // centerings can be compared.
        CenterRightRow(
            right = {},
            center = {
                Text("Centered", modifier = Modifier.padding(16.dp).weight(1f), textAlign = TextAlign.Center)
            },
            modifier = Modifier.background(Color.Yellow).padding(8.dp),
        )
        Row(
            modifier = Modifier
                .padding(8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text("Centered")
        }
    }
}
