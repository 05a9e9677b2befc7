/*
 * Stores the calendar state in plain fields and a MutableStateFlow. The selected item exists only
 * in the flow, so selectedSportFilterItem and selectedSportFilterItemFlow always report the same
 * item.
 */
package com.selrevan.sportsbook.choice.infrastructure.cache

import com.selrevan.sportsbook.choice.domain.entity.SportFilterItem
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import kotlinx.coroutines.flow.MutableStateFlow

class LiveCalendarCacheImpl: LiveCalendarCache {

    private var matches = listOf<Match>()
    override var sportsFilter: List<SportFilterItem> = listOf()
    /**
     * Starts at null; because it is a StateFlow, setting an item equal to the current one emits
     * nothing.
     */
    override val selectedSportFilterItemFlow = MutableStateFlow<SportFilterItem?>(null)
    override val calendarOffer: List<Match>
        get() = matches
    override val selectedSportFilterItem: SportFilterItem?
        get() = selectedSportFilterItemFlow.value

    override fun selectSportFilterItem(sportFilterItem: SportFilterItem?) {
        selectedSportFilterItemFlow.value = sportFilterItem
    }

    /**
     * Replaces the whole list instead of merging, and calendarOffer returns the new reference.
     */
    override fun updateCalendarOffer(matches: List<Match>) {
        this.matches = matches
    }
}
