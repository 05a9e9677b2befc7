/*
 * Placement callback for a layout with three measured children, placing each one at its given
 * position shifted left by a shared offset.
 */
package com.selrevan.sportsbook.betting.ui.components

import androidx.compose.ui.layout.Placeable

private class ColumnPlacementBlock(
    private val firstPlaceable: Placeable,
    private val offset: Int,
    private val firstPlaceableY: Int,
    private val middlePlaceable: Placeable,
    private val middlePlaceableX: Int,
    private val middlePlaceableY: Int,
    private val secondPlaceable: Placeable,
    private val secondPlaceableX: Int,
    private val secondPlaceableY: Int,
) : (Placeable.PlacementScope) -> Unit {

    /**
     * placeRelative mirrors x in right-to-left layouts; the first child sits at x = -offset and
     * has no x of its own.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            firstPlaceable.placeRelative(x = -offset, y = firstPlaceableY)
            middlePlaceable.placeRelative(x = middlePlaceableX - offset, y = middlePlaceableY)
            secondPlaceable.placeRelative(x = secondPlaceableX - offset, y = secondPlaceableY)
        }
    }
}
