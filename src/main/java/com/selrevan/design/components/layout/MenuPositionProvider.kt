/*
 * Places a popup menu beside its anchor by trying fixed horizontal and vertical candidate
 * positions, keeping the first that fits the window and falling back when none do. The horizontal
 * order follows the layout direction, and vertically a 48dp margin is kept from both window edges.
 * The final menu rectangle is reported through onPositionCalculated before the offset is returned.
 */
package com.selrevan.design.components.layout

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

internal class MenuPositionProvider(
    private val density: Density,
    private val contentOffset: DpOffset,
    private val onPositionCalculated: (anchorBounds: IntRect, menuBounds: IntRect) -> Unit = { _, _ -> },
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // Horizontal position
        val leftToAnchorLeft = anchorBounds.left + with(density) { contentOffset.x.roundToPx() }
        // Aligns the menu's right edge with the anchor's right edge, shifted by the x offset:
        // anchor right 500, offset 0 and width 200 give 300.
        val rightToScreenRight =
            anchorBounds.right - with(density) { contentOffset.x.roundToPx() } - popupContentSize.width
        // Compute the first candidate position according to the natural layout direction,
        // then check the alternative.
        val leftCandidatePositions =
            if (layoutDirection == LayoutDirection.Ltr) {
                // The last candidate pins the menu to the window's left edge when the anchor
                // starts off-screen, and otherwise to its right edge.
                sequenceOf(
                    leftToAnchorLeft,
                    rightToScreenRight,
                    if (anchorBounds.left < 0) 0 else (windowSize.width - popupContentSize.width),
                )
            } else {
                sequenceOf(
                    rightToScreenRight,
                    leftToAnchorLeft,
                    if (anchorBounds.right <= windowSize.width) 0 else (windowSize.width - popupContentSize.width)
                )
            }
        val leftPosition =
            leftCandidatePositions.firstOrNull {
                it >= 0 && it + popupContentSize.width <= windowSize.width
            }
            // If the previous condition wasn't true for any candidate, align the menu's end with the anchor's end.
            ?: rightToScreenRight

        // Vertical position
        val padding = with(density) { 48.dp.roundToPx() }
        // Clamped so that a menu below an anchor near the top still starts at least the margin
        // down.
        val topToAnchorBottom =
            maxOf(anchorBounds.bottom + with(density) { contentOffset.y.roundToPx() }, padding)
        val bottomToAnchorTop =
            anchorBounds.top - with(density) { contentOffset.y.roundToPx() } - popupContentSize.height
        // Tried in order: below the anchor, above it, vertically centred on the anchor's top edge,
        // then flush with the bottom margin.
        val verticalCandidatePositions =
            sequenceOf(
                topToAnchorBottom,
                bottomToAnchorTop,
                anchorBounds.top - (popupContentSize.height / 2),
                windowSize.height - popupContentSize.height - padding,
            )
        val topPosition =
            verticalCandidatePositions.firstOrNull {
                // A candidate fits only inside both margins: with a 1000px window, 48px margin and
                // 300px menu, 600 passes but 700 fails, since 1000 exceeds 952.
                it >= padding && it + popupContentSize.height <= windowSize.height - padding
            }
            // If the previous condition wasn't true for any candidate, place the menu above the anchor.
            ?: bottomToAnchorTop

        onPositionCalculated(
            anchorBounds,
            IntRect(
                left = leftPosition,
                top = topPosition,
                right = leftPosition + popupContentSize.width,
                bottom = topPosition + popupContentSize.height
            )
        )

        return IntOffset(leftPosition, topPosition)
    }
}
