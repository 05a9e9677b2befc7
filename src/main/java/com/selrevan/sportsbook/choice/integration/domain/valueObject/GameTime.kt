/*
 * Stores a game clock reading with the moment it was captured, so format can project it onto the
 * current time. create stamps the reading with the system clock and picks counting up or down from
 * the sport code. format then adds or subtracts the time elapsed since that stamp.
 */
package com.selrevan.sportsbook.choice.integration.domain.valueObject

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

data class GameTime(
    val value: Int,
    val timeStamp: Long,
    val displayType: DisplayType,
) {

    enum class DisplayType {
        MINUTES_INCREMENT,
        MINUTES_DECREMENT;

        companion object {
            private val DECREMENTING_SPORTS = listOf("koszykowka", "hokej_na_lodzie", "futsal", "pilka_reczna")
            /**
             * Codes in the list count down; any other code, including null, counts up.
             */
            fun fromSportCode(sportCode: String?): DisplayType {
                return if (sportCode in DECREMENTING_SPORTS) MINUTES_DECREMENT else MINUTES_INCREMENT
            }
        }
    }

    companion object {

        /**
         * Returns null when value is null, otherwise records value against the current epoch
         * milliseconds.
         */
        fun create(value: Int?, sportCode: String?): GameTime? {
            return value?.let {
                GameTime(
                    value,
                    Clock.System.now().toEpochMilliseconds(),
                    DisplayType.fromSportCode(sportCode)
                )
            }
        }
    }

}

fun GameTime.format(): String {
    return when (displayType) {
        GameTime.DisplayType.MINUTES_INCREMENT -> {
            // Adds the elapsed time to value, so value 10 stamped three minutes ago prints "13'".
            val minutes = Clock.System.now().minus(
                Instant.fromEpochMilliseconds(timeStamp).minus(value.toDuration(DurationUnit.MINUTES))
            ).inWholeMinutes
            "${minutes}'"
        }

        GameTime.DisplayType.MINUTES_DECREMENT -> {
            // Prints the remaining whole minutes plus one, so value 10 stamped 3.5 minutes ago
            // leaves 6.5, truncated to 6 and printed "7'".
            val minutes = Instant.fromEpochMilliseconds(timeStamp).plus(value.toDuration(DurationUnit.MINUTES)).minus(Clock.System.now()).inWholeMinutes + 1
            "${minutes}'"
        }
    }
}
