/*
 * Pairs a virtual sport market item with an optional id and a display name for serializable UI
 * state.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportMarketItem
import kotlinx.serialization.Serializable

@Serializable
data class MarketListSelectorModel(
    val id: Long?,
    val name: String,
    val model: VirtualSportMarketItem
)
