/*
 * Holds in-memory state for the live calendar: the sport filter list, the current match offer, and
 * the selected filter item, which is readable both as a value and as a Flow.
 */
package com.selrevan.sportsbook.choice.infrastructure.cache

import com.selrevan.sportsbook.choice.domain.entity.SportFilterItem
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import kotlinx.coroutines.flow.Flow

interface LiveCalendarCache {
    var sportsFilter: List<SportFilterItem>
    val calendarOffer: List<Match>

    val selectedSportFilterItemFlow: Flow<SportFilterItem?>
    val selectedSportFilterItem: SportFilterItem?

    fun selectSportFilterItem(sportFilterItem: SportFilterItem?)
    fun updateCalendarOffer(matches: List<Match>)
}
