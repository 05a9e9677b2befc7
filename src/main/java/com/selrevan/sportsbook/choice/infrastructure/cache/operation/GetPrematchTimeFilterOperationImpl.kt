/*
 * Gives read-only access to the prematch time filter kept in PrematchTimeFilterCache, as a single
 * current value and as a flow.
 */
package com.selrevan.sportsbook.choice.infrastructure.cache.operation

import com.selrevan.sportsbook.choice.domain.operation.GetPrematchTimeFilterOperation
import com.selrevan.sportsbook.choice.infrastructure.cache.PrematchTimeFilterCache
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import kotlinx.coroutines.flow.Flow

class GetPrematchTimeFilterOperationImpl(
    private val cache: PrematchTimeFilterCache
) : GetPrematchTimeFilterOperation {
    /**
     * This is a getter rather than a stored value, so each read returns the cache's filter at that
     * moment, including updates from SetPrematchTimeFilterOperationImpl on the same cache
     * instance.
     */
    override val currentTimeFilter: TimeFilter
        get() = cache.currentTimeFilter

    /**
     * Use this to react to later changes; currentTimeFilter is a one-off snapshot.
     */
    override val observableTimeFilter: Flow<TimeFilter>
        get() = cache.observableTimeFilter
}
