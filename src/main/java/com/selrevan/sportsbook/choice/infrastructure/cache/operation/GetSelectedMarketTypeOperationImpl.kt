/*
 * Reads the selected market type from PrematchSelectedMarketTypeCache, either as a nullable
 * current value or as a flow of non-null selections.
 */
package com.selrevan.sportsbook.choice.infrastructure.cache.operation

import com.selrevan.sportsbook.choice.domain.entity.MarketType
import com.selrevan.sportsbook.choice.domain.operation.GetSelectedMarketTypeOperation
import com.selrevan.sportsbook.choice.infrastructure.cache.PrematchSelectedMarketTypeCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

internal class GetSelectedMarketTypeOperationImpl(
    private val selectedMarketTypeCache: PrematchSelectedMarketTypeCache
) : GetSelectedMarketTypeOperation {

    override fun getSelectedMarketType(): MarketType? {
        return selectedMarketTypeCache.selectedMarketType
    }

    /**
     * filterNotNull drops null emissions, so collectors receive nothing until a market type is
     * present, while getSelectedMarketType can still return null.
     */
    override fun getObservableSelectedMarketType(): Flow<MarketType> {
        return selectedMarketTypeCache.observableSelectedMarketType.filterNotNull()
    }

}
