/*
 * Stores the chosen market type in PrematchSelectedMarketTypeCache, where
 * GetSelectedMarketTypeOperationImpl reads it back.
 */
package com.selrevan.sportsbook.choice.infrastructure.cache.operation

import com.selrevan.sportsbook.choice.domain.entity.MarketType
import com.selrevan.sportsbook.choice.domain.operation.SetSelectedMarketTypeOperation
import com.selrevan.sportsbook.choice.infrastructure.cache.PrematchSelectedMarketTypeCache

internal class SetSelectedMarketTypeOperationImpl(
    private val selectedMarketTypeCache: PrematchSelectedMarketTypeCache
) : SetSelectedMarketTypeOperation {

    /**
     * The parameter is non-null, so this path can change the selection but cannot clear it back to
     * null.
     */
    override fun setSelectedMarketType(marketType: MarketType) {
        selectedMarketTypeCache.selectMarketType(marketType)
    }

}
