/*
 * Turns a TimeFilter choice into an optional from/to window of instants, then into a predicate
 * over PrematchData. toArgs reads the system clock and default time zone once, so every case
 * measures from the same moment. toConstraint filters only when both bounds are present.
 */
package com.selrevan.sportsbook.choice.domain.util

import com.selrevan.core.domain.tools.toEndOfDay
import com.selrevan.core.domain.tools.toStartOfDay
import com.selrevan.sportsbook.choice.integration.domain.entity.PrematchData
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus

fun TimeFilter.toArgs(): TimeFilterArgs {
    val now = Clock.System.now()
    val zone = TimeZone.currentSystemDefault()
    // Starting from now means the Hours and Today windows begin at the current moment, not at
    // midnight.
    var from: Instant? = now
    var to: Instant? = null
    when (this) {
        is TimeFilter.DateSelector -> when (val days = epochDay) {
            null -> {
                from = null
                to = null
            }
            else -> {
                // The epoch day counts from 1970-01-01, so a value of 1 gives midnight of
                // 1970-01-02 in the system zone.
                val start = LocalDate.fromEpochDays(days.toInt()).atStartOfDayIn(zone)
                from = start
                to = start.toEndOfDay()
            }
        }
        is TimeFilter.Hours -> to = now.plus(value, DateTimeUnit.HOUR)
        TimeFilter.Today -> to = now.toEndOfDay()
        TimeFilter.Tomorrow -> writeDayOffset(1, now, zone, { f, t -> from = f; to = t })
        TimeFilter.NextDay -> writeDayOffset(2, now, zone, { f, t -> from = f; to = t })
        TimeFilter.DayAfterNextDay -> writeDayOffset(3, now, zone, { f, t -> from = f; to = t })
        TimeFilter.All -> {
            from = null
            to = null
        }
    }
    return TimeFilterArgs(from = from, to = to)
}

/** Reports the start and end of the day [daysAhead] days after [now] in [zone]. */
private fun writeDayOffset(
    daysAhead: Long,
    now: Instant,
    zone: TimeZone,
    out: (Instant, Instant) -> Unit,
) {
    // Days are added in the zone, so the result stays on calendar days; Tomorrow moves 1 day,
    // NextDay 2 and DayAfterNextDay 3.
    val target = now.plus(daysAhead, DateTimeUnit.DAY, zone)
    out(target.toStartOfDay(), target.toEndOfDay())
}

fun TimeFilterArgs.toConstraint(): (PrematchData) -> Boolean = {
    val from = from
    val to = to
    when {
        // A missing bound, as for All or a DateSelector without a day, lets every item pass.
        from != null && to != null -> it.isBetween(from, to)
        else -> true
    }
}
