/*
 * Reads the calendar's selected sport filter from the calendar cache operation as a synchronous,
 * non-suspending call. The result is nullable, so callers must handle the case where no item is
 * returned.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.SynchronousUseCase
import com.selrevan.sportsbook.choice.domain.entity.SportFilterItem
import com.selrevan.sportsbook.choice.domain.operation.CalendarCacheOperation

class GetSelectedCalendarSportFilterUseCase(
    private val calendarCacheOperation: CalendarCacheOperation
) : SynchronousUseCase<Unit, SportFilterItem?>() {
    override fun build(args: Unit) =
        calendarCacheOperation.getSelectedSportFilterItem()
}
