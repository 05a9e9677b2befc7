/*
 * Pairs the currently selected market type with the market types offered.
 */
package com.selrevan.sportsbook.choice.ui.prematch

import com.selrevan.sportsbook.choice.domain.entity.MarketType

data class MarketsDefinition(
    val selected: MarketType,
    val available: List<MarketType>,
)
