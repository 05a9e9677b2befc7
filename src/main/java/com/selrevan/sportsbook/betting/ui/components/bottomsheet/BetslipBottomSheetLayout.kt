/*
 * Stacks a draggable betslip sheet above a bottom menu in one custom layout, and slides the menu
 * and resizes the layout from the sheet state's drag fraction. The menu is measured first, so the
 * sheet gets only the height the menu leaves free. Both then read hideHeader and a fraction from
 * the state to pick the layout height and the menu's y position. When hideHeader is set, the
 * layout shrinks to the sheet, and the menu is measured but not placed. calcBottomMenuOffset does
 * the arithmetic for both numbers.
 */
package com.selrevan.sportsbook.betting.ui.components.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.selrevan.design.ext.modifier.consumeClicks
import kotlin.math.roundToInt

@Composable
internal fun BetslipBottomSheetLayout(
    state: BetslipBottomSheetState,
    bottomMenu: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    draggingEnabled: Boolean = true,
    secondaryHeader: @Composable ColumnScope.() -> Unit = {},
    primaryHeader: @Composable ColumnScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // Reads the state while measuring, so the layout height and the menu position follow the
    // sheet's current fraction on each layout pass.
    val measurePolicy = object : MeasurePolicy {
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult {
            // Children are picked by Child ordinal. This must match the emission order in the
            // Layout content below: sheet first, menu second. Reordering either side swaps the two
            // children.
            val bottomMenu = measurables[Child.BottomMenu.ordinal].measure(constraints)

            // The sheet's maximum height drops by the menu's measured height, so the sheet and
            // menu together stay within the incoming bound. For example, a max of 800 with a 100
            // px menu leaves the sheet at most 700.
            val sheet = measurables[Child.Sheet.ordinal].measure(
                constraints.copy(maxHeight = constraints.maxHeight - bottomMenu.height)
            )

            val hideHeader = state.hideHeader
            val fractionWhenHalfExpandedOrMore = state.fraction.toHalfProgress(state.currentValue)
            val layoutWidth = constraints.maxWidth
            // The height uses the reverted fraction while the menu's y uses the plain one, so each
            // moves its own share of the menu height past the sheet's bottom edge.
            val layoutHeight = if (hideHeader) {
                sheet.height
            } else {
                calcBottomMenuOffset(
                    sheetHeight = sheet.height,
                    bottomMenuHeight = bottomMenu.height,
                    fromBottomToTopMenuFraction = fractionWhenHalfExpandedOrMore,
                    reveredFraction = true
                )
            }

            return layout(layoutWidth, layoutHeight) {
                // The sheet is anchored at the top. The menu is placed after it, so it draws over
                // the sheet wherever the two overlap.
                sheet.place(0, 0)
                if (!hideHeader) {
                    bottomMenu.place(
                        x = 0,
                        y = calcBottomMenuOffset(
                            sheetHeight = sheet.height,
                            bottomMenuHeight = bottomMenu.height,
                            fromBottomToTopMenuFraction = fractionWhenHalfExpandedOrMore,
                            reveredFraction = false
                        )
                    )
                }
            }
        }
    }
    Layout(
        content = {
            BetslipBottomSheet(
                state = state,
                headerOverlapMax = 32.dp,
                draggingEnabled = draggingEnabled,
                secondaryHeader = secondaryHeader,
                primaryHeader = primaryHeader,
                content = content
            )
            Column(
                modifier = Modifier.consumeClicks(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = bottomMenu,
            )
        },
        measurePolicy = measurePolicy,
        modifier = modifier,
    )
}

/**
 * Returns the sheet height plus a share of the menu height, rounded to whole pixels. With
 * reveredFraction set, the share comes from fraction.reverted() instead. For example, a sheet of
 * 600, a menu of 100 and a fraction of 0.25 without reversal give 600 + 25 = 625.
 */
private fun calcBottomMenuOffset(
    sheetHeight: Int,
    bottomMenuHeight: Int,
    fromBottomToTopMenuFraction: Float,
    reveredFraction: Boolean,
): Int {
    val fraction = if (reveredFraction) {
        fromBottomToTopMenuFraction.reverted()
    } else {
        fromBottomToTopMenuFraction
    }
    return (sheetHeight + bottomMenuHeight * fraction).roundToInt()
}

// Order of the children emitted in the layout's content
private enum class Child { Sheet, BottomMenu }
