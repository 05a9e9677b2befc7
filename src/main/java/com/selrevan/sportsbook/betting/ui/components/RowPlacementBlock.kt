/*
 * Placement callback for a layout with two measured children, lifting both by a shared offset.
 */
package com.selrevan.sportsbook.betting.ui.components

import androidx.compose.ui.layout.Placeable

private class RowPlacementBlock(
    private val firstPlaceable: Placeable,
    private val firstX: Int,
    private val firstY: Int,
    private val offset: Int,
    private val secondPlaceable: Placeable,
    private val secondX: Int,
    private val secondY: Int,
    private val height: Int
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            firstPlaceable.placeRelative(x = firstX, y = firstY - offset)
            // The second child is pushed down by height beyond its own y, so secondY 0, height 40
            // and offset 10 place it at 30.
            secondPlaceable.placeRelative(x = secondX, y = secondY + height - offset)
        }
    }
}
