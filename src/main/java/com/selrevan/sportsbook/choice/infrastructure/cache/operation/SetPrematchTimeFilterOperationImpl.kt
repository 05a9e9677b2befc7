/*
 * Writes a new prematch time filter into PrematchTimeFilterCache, the cache that
 * GetPrematchTimeFilterOperationImpl reads and observes when both share one instance.
 */
package com.selrevan.sportsbook.choice.infrastructure.cache.operation

import com.selrevan.sportsbook.choice.domain.operation.SetPrematchTimeFilterOperation
import com.selrevan.sportsbook.choice.infrastructure.cache.PrematchTimeFilterCache
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter

class SetPrematchTimeFilterOperationImpl(
    private val cache: PrematchTimeFilterCache
) : SetPrematchTimeFilterOperation {
    override fun setTimeFilter(newValue: TimeFilter) {
        cache.updateTimeFilter(newValue)
    }
}
