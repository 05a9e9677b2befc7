/*
 * Holds the time filter in a StateFlow that starts at TimeFilter.All; updateTimeFilter replaces
 * it, and collectors receive the new value unless it equals the current one.
 */
package com.selrevan.sportsbook.choice.infrastructure.cache

import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import kotlinx.coroutines.flow.MutableStateFlow

class PrematchTimeFilterCacheImpl : PrematchTimeFilterCache {
    private val observableTimeFilterState: MutableStateFlow<TimeFilter> = MutableStateFlow(TimeFilter.All)
    override val observableTimeFilter: MutableStateFlow<TimeFilter>
        get() = observableTimeFilterState

    override val currentTimeFilter: TimeFilter
        get() = observableTimeFilter.value

    override fun updateTimeFilter(newValue: TimeFilter) {
        observableTimeFilter.value = newValue
    }

}
