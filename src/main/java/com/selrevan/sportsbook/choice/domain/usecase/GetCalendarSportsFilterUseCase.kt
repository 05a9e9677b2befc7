/*
 * Synchronously returns the sports filter list straight from the calendar cache operation, taking
 * Unit as its only argument and adding no filtering or fallback.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.SynchronousUseCase
import com.selrevan.sportsbook.choice.domain.entity.SportFilterItem
import com.selrevan.sportsbook.choice.domain.operation.CalendarCacheOperation
import kotlin.Unit

class GetCalendarSportsFilterUseCase(
    private val calendarCacheOperation: CalendarCacheOperation
) : SynchronousUseCase<Unit, List<SportFilterItem>>() {

    override fun build(args: Unit): List<SportFilterItem> {
        return calendarCacheOperation.getSportsFilter()
    }
}
