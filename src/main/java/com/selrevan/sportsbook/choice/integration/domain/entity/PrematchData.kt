/*
 * Holds a match's time window and its sport, region and league with favorite flags, and derives
 * popularity checks and a league sort value. Popularity comes from the sport and region order
 * values. The sort value compares the start time against day windows anchored on the current day
 * in the system time zone.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

import com.selrevan.core.domain.tools.isFuture
import com.selrevan.core.domain.tools.isPast
import com.selrevan.core.domain.tools.toEndOfDay
import com.selrevan.core.domain.tools.toStartOfDay
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus

data class PrematchData(
    val dateEnd: Instant?,
    val dateStart: Instant?,
    val league: League?,
    val region: Region?,
    val sport: Sport?,
    val isFavoriteSport: Boolean,
    val isFavoriteLeague: Boolean
) {
    companion object {
        const val SPORT_ORDER_MAX_POPULAR_VALUE = 10
        const val REGION_ORDER_MAX_POPULAR_VALUE = 10
    }

    /**
     * True only when the order is 10 or less, so order 10 is popular and 11 is not. A null sport
     * or order counts as not popular.
     */
    fun isSportPopular(): Boolean = sport?.order?.let { it <= SPORT_ORDER_MAX_POPULAR_VALUE } ?: false

    fun isRegionPopular(): Boolean = region?.order?.let { it <= REGION_ORDER_MAX_POPULAR_VALUE } ?: false

    /**
     * True only when the start is at or after before and the end is at or before after, using the
     * start when there is no end. A null start gives false.
     */
    fun isBetween(before: Instant, after: Instant): Boolean =
        dateStart?.let { s ->
            (before.toEpochMilliseconds() <= s.toEpochMilliseconds()) and
                    (after.toEpochMilliseconds() >= (dateEnd ?: s).toEpochMilliseconds())
        } ?: false

    /**
     * Tests the start against windows built from today's start and end, shifted by days in the
     * system zone. The first match wins: today gives -100, the next day gives -50, and else 0. A
     * null start also gives 0.
     */
    fun popularLeaguesOrder(): Int = dateStart?.let {
        val now = Clock.System.now()
        val startOfToday = now.toStartOfDay()
        val endOfToday = now.toEndOfDay()
        when {
            startOfToday.isPast(it) and endOfToday.isFuture(it) -> -100
            startOfToday.plus(1, DateTimeUnit.DAY, TimeZone.currentSystemDefault()).isPast(it) and endOfToday.plus(1, DateTimeUnit.DAY, TimeZone.currentSystemDefault()).isFuture(it) -> -50
            // This window opens two days after today's start and closes seven days after today's
            // end, and gives -20.
            startOfToday.plus(2, DateTimeUnit.DAY, TimeZone.currentSystemDefault()).isPast(it) and endOfToday.plus(7, DateTimeUnit.DAY, TimeZone.currentSystemDefault()).isFuture(it) -> -20
            else -> 0
        }
    } ?: 0
}
