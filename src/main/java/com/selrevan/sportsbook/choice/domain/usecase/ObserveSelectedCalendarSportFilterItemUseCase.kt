/*
 * Exposes the calendar's selected sport filter item as a flow read from the calendar cache
 * operation. The item type is nullable, so subscribers must handle null emissions.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.domain.entity.SportFilterItem
import com.selrevan.sportsbook.choice.domain.operation.CalendarCacheOperation
import kotlinx.coroutines.flow.Flow

class ObserveSelectedCalendarSportFilterItemUseCase(
    private val calendarCacheOperation: CalendarCacheOperation,
) : FlowUseCase<Unit, SportFilterItem?>() {

    override fun build(args: Unit): Flow<SportFilterItem?> {
        return calendarCacheOperation.observeSelectedSportFilterItem()
    }

}
