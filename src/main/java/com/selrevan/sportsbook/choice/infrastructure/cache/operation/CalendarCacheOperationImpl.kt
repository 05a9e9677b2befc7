/*
 * Gives the domain layer access to the live calendar by forwarding each read and write straight to
 * the LiveCalendarCache it is given, with no logic of its own. The offer, the sports filter list
 * and the selected filter item all live in that one cache, so any other holder of the same cache
 * instance sees changes made here.
 */
package com.selrevan.sportsbook.choice.infrastructure.cache.operation

import com.selrevan.sportsbook.choice.domain.entity.SportFilterItem
import com.selrevan.sportsbook.choice.domain.operation.CalendarCacheOperation
import com.selrevan.sportsbook.choice.infrastructure.cache.LiveCalendarCache
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import kotlinx.coroutines.flow.Flow

internal class CalendarCacheOperationImpl(
    private val cache: LiveCalendarCache
) : CalendarCacheOperation {

    override fun getCalendarOffer(): List<Match> = cache.calendarOffer
    override fun getSportsFilter(): List<SportFilterItem> = cache.sportsFilter
    override fun setSportsFilter(sportsFilter: List<SportFilterItem>) {
        cache.sportsFilter = sportsFilter
    }

    /**
     * Null is passed on unchanged, so the cache alone decides what selecting no item means.
     */
    override fun selectSportFilterItem(sportFilterItem: SportFilterItem?) {
        cache.selectSportFilterItem(sportFilterItem)
    }

    override fun getSelectedSportFilterItem(): SportFilterItem? = cache.selectedSportFilterItem
    /**
     * The flow comes from the same cache as getSelectedSportFilterItem, so collectors are driven
     * by calls to selectSportFilterItem on that cache.
     */
    override fun observeSelectedSportFilterItem(): Flow<SportFilterItem?> = cache.selectedSportFilterItemFlow
}
