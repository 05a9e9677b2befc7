/*
 * Chip filter screen state: all chips, the chosen chip and market, and whether the bottom sheet
 * shows.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import kotlinx.serialization.Serializable

@Serializable
data class VSChipFilterIosViewState(
    val chipModels: List<VirtualSportChipModel>,
    val selectedChipModel: VirtualSportChipModel?,
    val selectedMarketModel: MarketListSelectorModel?,
    val showBottomSheet: Boolean
)
