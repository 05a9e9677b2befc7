package com.selrevan.sportsbook.choice.infrastructure.cache

import com.selrevan.sportsbook.choice.domain.entity.MarketType
import kotlinx.coroutines.flow.Flow

/**
 * The idea of this cache is that it can be used to hold the information about the selected
 * [MarketType] of the user.
 * */
internal interface PrematchSelectedMarketTypeCache {
    /**
     * Null until a market type is chosen. The interface offers no way back to null.
     */
    val observableSelectedMarketType: Flow<MarketType?>
    val selectedMarketType: MarketType?
    fun selectMarketType(marketType: MarketType)
}
