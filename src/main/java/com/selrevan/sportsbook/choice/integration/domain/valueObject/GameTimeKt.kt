package com.selrevan.sportsbook.choice.integration.domain.valueObject

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun GameTime.format(): String {
    return when (displayType) {
        GameTime.DisplayType.MINUTES_INCREMENT -> {
            // The start is timeStamp minus value; for example, value 10 read 5 minutes ago shows
            // "15'".
            val minutes = Clock.System.now().minus(
                Instant.fromEpochMilliseconds(timeStamp).minus(value.toDuration(DurationUnit.MINUTES))
            ).inWholeMinutes
            "${minutes}'"
        }

        GameTime.DisplayType.MINUTES_DECREMENT -> {
            // The end is timeStamp plus value, then whole minutes left plus one; for example,
            // value 10 read 3.5 minutes ago leaves 6.5, which shows "7'".
            val minutes = Instant.fromEpochMilliseconds(timeStamp).plus(value.toDuration(DurationUnit.MINUTES)).minus(Clock.System.now()).inWholeMinutes + 1
            "${minutes}'"
        }
    }
}
