/*
 * Holds the user's selected market type in a StateFlow; selecting a type equal to the current one
 * does not re-emit to collectors.
 */
package com.selrevan.sportsbook.choice.infrastructure.cache

import com.selrevan.sportsbook.choice.domain.entity.MarketType
import kotlinx.coroutines.flow.MutableStateFlow

class PrematchSelectedMarketTypeCacheImpl : PrematchSelectedMarketTypeCache {
    /**
     * Starts null, meaning nothing selected yet; selectMarketType only sets non-null values.
     */
    private val selectedMarketTypeFlow = MutableStateFlow<MarketType?>(null)
    override val observableSelectedMarketType: MutableStateFlow<MarketType?>
        get() = selectedMarketTypeFlow

    override val selectedMarketType: MarketType?
        get() = selectedMarketTypeFlow.value

    override fun selectMarketType(marketType: MarketType) {
        selectedMarketTypeFlow.value = marketType
    }
}
