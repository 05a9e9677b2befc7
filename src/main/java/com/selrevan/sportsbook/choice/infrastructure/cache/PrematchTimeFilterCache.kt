/*
 * Contract for the current prematch time filter: read it, observe its changes, and replace it with
 * updateTimeFilter.
 */
package com.selrevan.sportsbook.choice.infrastructure.cache

import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import kotlinx.coroutines.flow.Flow

interface PrematchTimeFilterCache {
    val observableTimeFilter: Flow<TimeFilter>
    val currentTimeFilter: TimeFilter

    fun updateTimeFilter(newValue: TimeFilter)

}
