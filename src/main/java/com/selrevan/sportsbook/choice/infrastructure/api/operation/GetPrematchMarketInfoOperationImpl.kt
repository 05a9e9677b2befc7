/*
 * Adapts the prematch market info cache to the domain operation by forwarding its stream and its
 * current snapshot.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.sportsbook.choice.domain.entity.MarketInfoSet
import com.selrevan.sportsbook.choice.domain.operation.GetPrematchMarketInfoOperation
import com.selrevan.sportsbook.choice.infrastructure.cache.PrematchMarketInfoCache

import kotlinx.coroutines.flow.Flow

internal class GetPrematchMarketInfoOperationImpl(val cache: PrematchMarketInfoCache) :
    GetPrematchMarketInfoOperation {

    /**
     * Each access reads the cache's property again, and nothing is stored in this class.
     */
    override val observableValues: Flow<MarketInfoSet>
        get() = cache.observableValues
    override val currentValue: MarketInfoSet
        get() = cache.currentValue
}
