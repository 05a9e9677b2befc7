/*
 * Serializable chip state for a virtual sport market: its title, chevron flag, selectable options
 * and the backing market item.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportMarketItem
import kotlinx.serialization.Serializable

@Serializable
data class VirtualSportChipModel(
    val title: String,
    val showChipChevron: Boolean,
    val options: List<MarketListSelectorModel>,
    val model: VirtualSportMarketItem
)
