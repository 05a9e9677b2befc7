/*
 * Builds the calendar sport filter from a list of matches and stores it in the calendar cache.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.entity.SportFilterItem
import com.selrevan.sportsbook.choice.domain.operation.CalendarCacheOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.Match

class SetCalendarSportsFilterUseCase(
        private val calendarCacheOperation: CalendarCacheOperation
): UseCase<List<Match>, Unit>() {
	/**
	 * Null sports are dropped and the rest are deduplicated, sorted by order, mapped to (name,
	 * code) items and deduplicated again, e.g. sports X(order 2), Y(order 1), X, null give [Y, X].
	 */
	override suspend fun build(args: List<Match>) = calendarCacheOperation.setSportsFilter(
			args
					.asSequence()
					.mapNotNull { it.sport }.distinct().sortedBy { it.order }
					.map { SportFilterItem(
							it.name,
							it.code
					) }
					.distinct()
					.toList()
	)
}
