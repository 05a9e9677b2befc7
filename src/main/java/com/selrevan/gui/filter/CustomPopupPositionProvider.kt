/*
 * Places a Compose popup beside its anchor and reports where it went. The content offset is
 * converted from dp to pixels with the stored density. Horizontal and vertical placement are then
 * computed independently. The chosen horizontal alignment and an above-anchor flag are passed to
 * the callback before the offset is returned. The x choice is delegated to getHorizontalOffset,
 * which gets only precomputed fit flags and candidate positions.
 */
package com.selrevan.gui.filter

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

data class CustomPopupPositionProvider(
  val contentOffset: DpOffset,
  val density: Density,
  val onPopupPositionFound: (horizontal: Alignment.Horizontal, isPositionAbove: Boolean) -> Unit,
) : PopupPositionProvider {
  override fun calculatePosition(
    anchorBounds: IntRect,
    windowSize: IntSize,
    layoutDirection: LayoutDirection,
    popupContentSize: IntSize,
  ): IntOffset {
    with(density) {
      val xOffset = contentOffset.x.roundToPx()
      val yOffset = contentOffset.y.roundToPx()

      // Each fit test checks only one window edge; e.g. anchor left 100, popup width 300, xOffset
      // 0 and window width 1000 give 400 < 1000, so this test passes.
      val canPopupBeRightAligned = anchorBounds.left + xOffset + popupContentSize.width < windowSize.width
      val canPopupBeLeftAligned = anchorBounds.left - xOffset - popupContentSize.width > 0
      val canPopupBeCentrallyAligned =
        anchorBounds.left + (anchorBounds.right - anchorBounds.left) / 2 + popupContentSize.width / 2 < windowSize.width &&
          anchorBounds.left + (anchorBounds.right - anchorBounds.left) / 2 - popupContentSize.width / 2 > 0

      val rightAlignedPosition = anchorBounds.right + xOffset - popupContentSize.width
      val leftAlignedPosition = anchorBounds.left - xOffset
      val centrallyAlignedPosition =
        anchorBounds.left + (anchorBounds.right - anchorBounds.left) / 2 - popupContentSize.width / 2 + xOffset

      // True when the popup's height fits above the anchor's top, or when the anchor's top lies
      // below the window's bottom.
      val isPositionAbove = (anchorBounds.top - popupContentSize.height > 0) || anchorBounds.top > windowSize.height
      // Example: anchor top 500, yOffset 10 and popup height 200 give 290; with window height 800
      // the first candidate is 290 - 8 = 282, and 482 <= 800, so that candidate is used.
      val primaryY = anchorBounds.top - yOffset - popupContentSize.height
      val secondaryY = anchorBounds.top - popupContentSize.height / 2
      val tertiaryY = windowSize.height - popupContentSize.height

      // First candidate that keeps the popup inside the window, otherwise the primary position
      val y =
        sequenceOf(
          primaryY - windowSize.height / 100, // shifted up by 1% of the window height
          secondaryY,
          tertiaryY,
        ).firstOrNull { it + popupContentSize.height <= windowSize.height }
          ?: primaryY

      val (horizontalAlignment, x) =
        getHorizontalOffset(
          canPopupBeLeftAligned = canPopupBeLeftAligned,
          canPopupBeRightAligned = canPopupBeRightAligned,
          canPopupBeCentrallyAligned = canPopupBeCentrallyAligned,
          leftAlignedPosition = leftAlignedPosition,
          rightAlignedPosition = rightAlignedPosition,
          centrallyAlignedPosition = centrallyAlignedPosition,
        )

      // Called before returning, so the reported alignment and flag describe the offset this call
      // returns.
      onPopupPositionFound(horizontalAlignment, isPositionAbove)

      return IntOffset(x, y)
    }
  }
}

/**
 * Picks the popup's x: aligned with the anchor's start when it fits extending to the right, with
 * the anchor's end when it fits extending to the left, else centred on the anchor.
 */
private fun getHorizontalOffset(
  canPopupBeLeftAligned: Boolean,
  canPopupBeRightAligned: Boolean,
  canPopupBeCentrallyAligned: Boolean,
  leftAlignedPosition: Int,
  rightAlignedPosition: Int,
  centrallyAlignedPosition: Int,
): Pair<Alignment.Horizontal, Int> = when {
  // The first passing test wins, so start alignment is preferred over end and centre, and end
  // alignment is used when no test passes.
  canPopupBeRightAligned -> Alignment.Start to leftAlignedPosition
  canPopupBeLeftAligned -> Alignment.End to rightAlignedPosition
  canPopupBeCentrallyAligned -> Alignment.CenterHorizontally to centrallyAlignedPosition
  else -> Alignment.End to rightAlignedPosition
}
