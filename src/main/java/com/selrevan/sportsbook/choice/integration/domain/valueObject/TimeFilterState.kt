/*
 * Holds the filter items, the disabled filters and the selection, which defaults to All.
 */
package com.selrevan.sportsbook.choice.integration.domain.valueObject

data class TimeFilterState(
    val items: List<TimeFilter> = TimeFilter.values(),
    val disabled: List<TimeFilter> = listOf(),
    val selected: TimeFilter = TimeFilter.All
)
