/*
 * Converts instants into local day bounds, epoch days and wall-clock milliseconds, using the
 * system default time zone.
 */
package com.selrevan.core.domain.tools

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Subtracts the milliseconds elapsed since local midnight, e.g. 14:30 local minus 52,200,000 ms.
 */
fun Instant.toStartOfDay(): Instant {
    val time = this.toLocalDateTime(TimeZone.currentSystemDefault()).time
    return this.minus(time.toMillisecondOfDay(), DateTimeUnit.MILLISECOND)
}

/**
 * Adds one calendar day to local midnight and takes off 1 ms, giving 23:59:59.999 local.
 */
fun Instant.toEndOfDay(): Instant {
    return this.toStartOfDay().plus(1, DateTimeUnit.DAY, TimeZone.currentSystemDefault())
        .minus(1, DateTimeUnit.MILLISECOND)
}

/**
 * Counts days since 1970-01-01 for the date that toLocalDateTime() returns.
 */
fun Instant.toLocalEpochDays() = this.toLocalDateTime().date.toEpochDays()

/**
 * Reads the local wall-clock time as if it were UTC, so in UTC+2 the result is 7,200,000 ms above
 * the true epoch value.
 */
fun Instant.toLocalEpochMilliseconds() =
    this.toLocalDateTime(TimeZone.currentSystemDefault()).toInstant(TimeZone.UTC)
        .toEpochMilliseconds()
