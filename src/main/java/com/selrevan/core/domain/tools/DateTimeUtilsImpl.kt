/*
 * Implements DateTimeUtils on top of the injected clock, reading it again on every property
 * access, so two reads can differ; day bounds use the system time zone.
 */
package com.selrevan.core.domain.tools

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime

class DateTimeUtilsImpl(val clock: Clock) : DateTimeUtils {

    override val nowInMs: Long
        get() = clock.now().toEpochMilliseconds()

    override val nowInSeconds: Long
        get() = nowInMs / DateTimeUtils.SECOND


    override val todayStartInMs: Long
        get() {
            val now = clock.now()
            // Midnight at the start of the current date in the system zone.
            val zone = TimeZone.currentSystemDefault()
            val todayMidnight = now.toLocalDateTime(zone).date.atStartOfDayIn(zone).toEpochMilliseconds()
            return todayMidnight
        }

    /**
     * Adds 86,400,000 ms and subtracts 1,000 ms from the start, so for a midnight start this lands
     * on 23:59:59 of the same date.
     */
    override val todayEndInMs: Long
        get() = todayStartInMs + DateTimeUtils.DAY - DateTimeUtils.SECOND
}
