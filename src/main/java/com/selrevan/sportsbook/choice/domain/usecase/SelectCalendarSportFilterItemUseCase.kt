/*
 * Picks or clears the selected sport filter item in the calendar cache, synchronously.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.SynchronousUseCase
import com.selrevan.sportsbook.choice.domain.entity.SportFilterItem
import com.selrevan.sportsbook.choice.domain.operation.CalendarCacheOperation

class SelectCalendarSportFilterItemUseCase(
		private val calendarCacheOperation: CalendarCacheOperation
) : SynchronousUseCase<SportFilterItem?, Unit>() {
	/**
	 * A null argument is passed straight through to selectSportFilterItem, which decides what a
	 * missing selection means.
	 */
	override fun build(args: SportFilterItem?) = calendarCacheOperation.selectSportFilterItem(args)
}
