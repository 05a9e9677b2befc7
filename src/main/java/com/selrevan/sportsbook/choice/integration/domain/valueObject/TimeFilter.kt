/*
 * Models the day and hour filters for a list of prematch matches and works out which filters would
 * show no matches. TimeFilter is a closed set of fixed day filters, an hour window and a date
 * selector. values gives the default items, disabled checks the match list against the clock, and
 * the update extension changes the selection in a TimeFilterState. disabled reads the current
 * instant and the system time zone once per call, so its result depends on when it runs.
 */
package com.selrevan.sportsbook.choice.integration.domain.valueObject

import com.selrevan.core.domain.tools.isBetween
import com.selrevan.core.domain.tools.isToday
import com.selrevan.core.domain.tools.toEndOfDay
import com.selrevan.core.domain.tools.toStartOfDay
import com.selrevan.sportsbook.choice.integration.domain.entity.PrematchData
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus

sealed class TimeFilter {
    companion object {
        /**
         * Hour window lengths; disabled tests each of them as Hours(n) measured from now.
         */
        const val THREE_HOURS = 3
        const val SIX_HOURS = 6
        const val TWELVE_HOURS = 12

        /**
         * Day offsets added to the current instant to land inside tomorrow, the next day and the
         * day after.
         */
        const val TOMORROW_PLUS_DAYS = 1L
        const val NEXT_DAY_PLUS_DAYS = 2L
        const val DAY_AFTER_NEXT_DAY_PLUS_DAYS = 3L

        const val LOCALE = "pl"
        const val DATE_SELECTOR_FORMAT = "dd.MM.yyyy"

        /**
         * Default item order. Hours entries are not included, and the date selector starts with no
         * day picked.
         */
        fun values(): List<TimeFilter> {
            return listOf(
                All,
                Today,
                Tomorrow,
                NextDay,
                DayAfterNextDay,
                DateSelector(null),
            )
        }

        /** Returns the filters for which no match in [matchList] starts in the filtered period. */
        fun disabled(matchList: List<PrematchData>): List<TimeFilter> {
            // Each check adds its filter on its own, so the result keeps this order and may hold
            // any subset. All and DateSelector are never added.
            return mutableListOf<TimeFilter>().also { list ->
                val currentFilter: Instant = Clock.System.now()
                val timeZone = TimeZone.currentSystemDefault()
                // The days are added in the system time zone, so calendar days hold across
                // daylight-saving shifts. Example: 22:00 today plus 1 day gives 22:00 tomorrow,
                // and toStartOfDay and toEndOfDay then give that day's bounds.
                val tomorrowFilter = currentFilter.plus(TOMORROW_PLUS_DAYS, unit = DateTimeUnit.DAY, timeZone)
                val nextDayFilter = currentFilter.plus(NEXT_DAY_PLUS_DAYS, unit = DateTimeUnit.DAY, timeZone)
                val dayAfterNextDayFilter = currentFilter.plus(DAY_AFTER_NEXT_DAY_PLUS_DAYS, unit = DateTimeUnit.DAY, timeZone)

                // A match with a null dateStart never counts as found, so a list of only undated
                // matches, or an empty list, disables every filter checked here.
                if (matchList.none { it.dateStart?.isToday() == true }) {
                    list += Today
                }

                if (matchList.none { matchData ->
                        matchData.dateStart?.isBetween(
                            tomorrowFilter.toStartOfDay(),
                            tomorrowFilter.toEndOfDay()
                        ) == true
                    }) {
                    list += Tomorrow
                }

                if (matchList.none { matchData ->
                        matchData.dateStart?.isBetween(
                            nextDayFilter.toStartOfDay(),
                            nextDayFilter.toEndOfDay()
                        ) == true
                    }) {
                    list += NextDay
                }

                if (matchList.none { matchData ->
                        matchData.dateStart?.isBetween(
                            dayAfterNextDayFilter.toStartOfDay(),
                            dayAfterNextDayFilter.toEndOfDay()
                        ) == true
                    }) {
                    list += DayAfterNextDay
                }

                // Every hour window starts at the same instant read above. Example: at 14:00, the
                // 3-hour window ends at 17:00 and the 12-hour window at 02:00.
                if (matchList.none {
                        it.dateStart?.isBetween(
                            currentFilter,
                            currentFilter.plus(THREE_HOURS, DateTimeUnit.HOUR)
                        ) == true
                    }) {
                    // Hours is a data class, so this Hours(3) equals any Hours(3) that a caller
                    // looks up in the list.
                    list += Hours(THREE_HOURS)
                }

                if (matchList.none {
                        it.dateStart?.isBetween(
                            currentFilter,
                            currentFilter.plus(SIX_HOURS, DateTimeUnit.HOUR)
                        ) == true
                    }) {
                    list += Hours(SIX_HOURS)
                }

                if (matchList.none {
                        it.dateStart?.isBetween(
                            currentFilter,
                            currentFilter.plus(TWELVE_HOURS, DateTimeUnit.HOUR)
                        ) == true
                    }) {
                    list += Hours(TWELVE_HOURS)
                }

            }
        }
    }

    data object All : TimeFilter()
    data object Today : TimeFilter()
    data object Tomorrow : TimeFilter()
    data object NextDay : TimeFilter()
    data object DayAfterNextDay : TimeFilter()
    data class Hours(val value: Int) : TimeFilter()
    data class DateSelector(val epochDay: Long? = null) : TimeFilter()
}

/**
 * Returns a copy with newSelected as the selection. The DateSelector item takes newSelected when
 * that is also a date selector; otherwise it resets to an empty one, so a picked date is dropped
 * once another filter is chosen. The other items and disabled stay unchanged.
 */
fun TimeFilterState.update(newSelected: TimeFilter): TimeFilterState {
    val newItems = items.map { existingItem ->
        when (existingItem) {
            is TimeFilter.DateSelector -> {
                when (newSelected) {
                    is TimeFilter.DateSelector -> newSelected
                    else -> TimeFilter.DateSelector()
                }
            }
            else -> existingItem
        }
    }
    return copy(items = newItems, selected = newSelected)
}
