/*
 * Contract for a replaceable set of market info: callers read or observe it, replace it with
 * rehydrate, and ask needsRefresh whether to reload.
 */
package com.selrevan.sportsbook.choice.infrastructure.cache

import com.selrevan.sportsbook.choice.domain.entity.MarketInfo
import com.selrevan.sportsbook.choice.domain.entity.MarketInfoSet
import kotlinx.coroutines.flow.Flow

internal interface PrematchMarketInfoCache {
    val observableValues: Flow<MarketInfoSet>
    val currentValue: MarketInfoSet

    fun rehydrate(newValues: Iterable<MarketInfo>)

    fun needsRefresh(): Boolean
}
