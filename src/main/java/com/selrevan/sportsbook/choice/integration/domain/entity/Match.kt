/*
 * Match is an immutable data class that serves as both a prematch and a live match, and it derives
 * display and filtering decisions from its fields. isActive sends prematch matches to
 * isActiveForPrematch and chooses a time window for live matches by display type. The other checks
 * combine sport, region, league, tracker and provider data to decide list visibility, statistics
 * and streams. popularLeaguesOrder turns the start date into a negative sort weight. The
 * formatting methods build localized labels, and the nested MatchDisplayType enum maps numeric ids
 * to the three match phases.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

import com.selrevan.app.SharedRes
import com.selrevan.core.domain.tools.getCloseDayName
import com.selrevan.core.domain.tools.getDateFormat
import com.selrevan.core.domain.tools.getHoursMinutesFormat
import com.selrevan.core.domain.tools.isBetweenMinutes
import com.selrevan.core.domain.tools.isFuture
import com.selrevan.core.domain.tools.isPast
import com.selrevan.core.domain.tools.isTomorrow
import com.selrevan.core.domain.tools.toEndOfDay
import com.selrevan.core.domain.tools.toStartOfDay
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameScore
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameTime
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameTracker
import com.selrevan.sportsbook.choice.integration.domain.valueObject.MatchName
import com.selrevan.sportsbook.choice.integration.domain.valueObject.StreamProvider
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.format
import kotlin.time.Duration
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus

data class Match(
    override val id: Long,
    override val mainOpptyID: Long? = null,
    override val providerId: Int? = null,
    override val dateEnd: Instant? = null,
    override val dateStart: Instant? = null,
    override val displayType: MatchDisplayType,
    override val gameConfig: Int? = null,
    override val gameIsTop: Int? = null,
    override val gameOnService: Int? = null,
    override val gamePartsStartTime: Instant? = null,
    override val gamePartsStartingMinute: Int? = null,
    override val gameScore: GameScore = GameScore.create(null, null, null),
    override val gameShowTime: Int? = null,
    override val gameTime: GameTime? = null,
    override val isHidden: Boolean = false,
    override val isLive: Boolean,
    override val league: League? = null,
    override val matchEvents: List<MatchEvent> = listOf(),
    override val matchTimes: List<Instant>? = null,
    override val name: MatchName,
    override val oppties: List<Oppty>,
    override val partName: String? = null,
    override val region: Region? = null,
    override val sport: Sport? = null,
    override val streamProvider: StreamProvider? = null,
    override val tracker: GameTracker? = null,
    override val isPopular: Boolean = false,
    override val marketsCount: Long? = null,
    override val note: String? = null,
    override val customBetAvailable: Boolean = false,
    override val betradarId: Long? = null
) : Prematch, LiveMatch {

    /**
     * Prematch matches ignore all four durations, and isActiveForPrematch is called without
     * baseTime, so it uses its own current time. A live match that is hidden is never active. A
     * shown live match is active only within the window that matches its display type.
     */
    fun isActive(
        timeBeforeStart: Duration,
        timeAfterStart: Duration,
        timeBeforeEnd: Duration,
        timeAfterEnd: Duration,
        baseTime: Instant = Clock.System.now()
    ): Boolean =
        when (isLive) {
            false -> {
                this.isActiveForPrematch()
            }
            true -> {
                when (isHidden) {
                    false -> {
                        when (displayType) {
                            MatchDisplayType.NOT_STARTED -> {
                                // A not-started live match is active only while dateStart falls in
                                // the window that isBetweenMinutes builds from the two durations
                                // around baseTime. A null dateStart gives null, and null compared
                                // to true yields false.
                                dateStart?.isBetweenMinutes(timeBeforeStart, timeAfterStart, baseTime) == true
                            }
                            MatchDisplayType.IS_RUNNING -> {
                                true
                            }
                            MatchDisplayType.ENDED -> {
                                // An ended match stays active only within the window around
                                // dateEnd, and a missing dateEnd makes it inactive.
                                dateEnd?.isBetweenMinutes(timeBeforeEnd, timeAfterEnd, baseTime) == true
                            }
                        }
                    }
                    true -> false
                }
            }
        }

    /**
     * A live match, or one with no start date, is never active here.
     */
    fun isActiveForPrematch(baseTime: Instant = Clock.System.now()): Boolean =
        !isLive && dateStart?.isFuture(baseTime) == true


    /**
     * A single-team entry, such as an outright or contestant market, is recognized only by an
     * empty away team name.
     */
    fun isSingleTeam(): Boolean =
        name.awayTeamName.isEmpty()

    /**
     * Live matches need a non-empty live tracker id. Prematch matches need a betradarId and two
     * teams. A missing tracker counts as no statistics.
     */
    fun hasStatistics(): Boolean =
        if (isLive) {
            tracker?.gameSoftnetLivetrackerId?.isNotEmpty() ?: false
        } else {
            if (betradarId != null && !isSingleTeam()) {
                true
            } else {
                false
            }
        }
    fun hasSport(): Boolean =
        sport != null

    fun hasRegion(): Boolean =
        region != null

    fun hasLeague(): Boolean =
        league != null

    /**
     * The sport code is compared with the same constant that isBetgames uses, so betgames matches
     * stay out of lists even when sport, region and league are all present.
     */
    fun canBeDisplayedInList(): Boolean =
        hasSport() && hasRegion() && hasLeague() && sport?.code != CONTESTANT_BETGAMES

    fun isHitDay(): Boolean =
        region?.isHitDay() ?: false

    fun isSuperOffer(): Boolean =
        region?.isSuperOffer() ?: false

    fun providerIsBls(): Boolean =
        providerId == BLS_PROVIDER_ID

    fun hasStream(): Boolean =
        streamProvider != null

    fun hasTracker(showHgblTracker: Boolean): Boolean =
        tracker?.isViable(showHgblTracker) ?: false

    /**
     * The match must start at or after before, and its end must be at or before after. When
     * dateEnd is null, dateStart stands in for the end. For example, with before at 10:00, after
     * at 12:00, a start of 10:30 and no end, both checks pass and the result is true. A null
     * dateStart gives false.
     */
    fun isBetween(before: Instant, after: Instant): Boolean {
        return dateStart?.let {
            val matchStarted = before.toEpochMilliseconds() <= dateStart.toEpochMilliseconds()
            val matchEnded =
                after.toEpochMilliseconds() >= dateEnd?.toEpochMilliseconds() ?: dateStart.toEpochMilliseconds()
            matchStarted && matchEnded
        } ?: false
    }

    /**
     * Sooner matches get lower values, so sorting ascending puts them first. The time is read from
     * the system clock and days are shifted in the system time zone. A match starting later today
     * gives -100, one tomorrow gives -50, one from two to seven days ahead gives -20, and anything
     * else, including a null start, gives 0.
     */
    fun popularLeaguesOrder(): Int =
        dateStart?.run {
            val today = Clock.System.now()
            val todayStart = today.toStartOfDay()
            val todayEnd = today.toEndOfDay()
            when {
                todayStart.isPast(dateStart) && todayEnd.isFuture(dateStart) ->
                    POPULAR_LEAGUE_ORDER_TODAY
                todayStart.plus(POPULAR_LEAGUE_TOMORROW_PLUS_DAYS, DateTimeUnit.DAY, TimeZone.currentSystemDefault())
                    .isPast(dateStart) &&
                        todayEnd.plus(POPULAR_LEAGUE_TOMORROW_PLUS_DAYS, DateTimeUnit.DAY, TimeZone.currentSystemDefault())
                            .isFuture(dateStart) ->
                    POPULAR_LEAGUE_ORDER_TOMORROW

                todayStart.plus(POPULAR_LEAGUE_UPCOMING_IN_2_DAYS, DateTimeUnit.DAY, TimeZone.currentSystemDefault())
                    .isPast(dateStart) &&
                        todayEnd.plus(POPULAR_LEAGUE_UPCOMING_IN_7_DAYS, DateTimeUnit.DAY, TimeZone.currentSystemDefault())
                            .isFuture(dateStart) ->
                    POPULAR_LEAGUE_ORDER_UPCOMING_IN_2_TO_7_DAYS
                else -> 0
            }
        } ?: 0

    /**
     * The result is null when no oppty has the main id.
     */
    fun mainOppty(): Oppty? =
        oppties.firstOrNull {
            it.id == mainOpptyID
        }

    /**
     * A near-day name such as today or tomorrow is preferred when getCloseDayName returns one,
     * otherwise the plain formatted date is used. The result is null only when dateStart is null.
     */
    fun startDateFormatted(): StringDesc? =
        dateStart?.getCloseDayName() ?: dateStart?.getDateFormat()?.desc()

    /**
     * A not-started match shows the start time, prefixed with the date when it is tomorrow, or "-"
     * when there is no start or no formatted time. That text is inserted into the not-started
     * template. A running match shows its part name, falling back to a generic in-progress label.
     */
    fun formatPartName(): StringDesc {
        val data = when (displayType) {
            MatchDisplayType.NOT_STARTED ->
                with(dateStart) {
                    this?.let {
                        val currentDate = if (isTomorrow()) {
                            "${getDateFormat()}, " + getHoursMinutesFormat()
                        } else {
                            getHoursMinutesFormat()
                        }
                        currentDate ?: "-"
                    } ?: "-"
                }.let {
                    SharedRes.strings.live_match_not_started.format(it)
                }
            MatchDisplayType.IS_RUNNING -> partName?.desc() ?: SharedRes.strings.live_match_in_progress.desc()
            MatchDisplayType.ENDED -> SharedRes.strings.live_match_finished.desc()
        }
        return data
    }

    companion object {
        const val CONTESTANT_BETGAMES = "betgames"

        fun isBetgames(contestant1name: String?): Boolean =
            contestant1name == CONTESTANT_BETGAMES

        /**
         * These are sort weights where lower means more urgent, and 0 is the neutral value
         * returned by popularLeaguesOrder.
         */
        const val POPULAR_LEAGUE_ORDER_TODAY = -100
        const val POPULAR_LEAGUE_ORDER_TOMORROW = -50
        const val POPULAR_LEAGUE_ORDER_UPCOMING_IN_2_TO_7_DAYS = -20

        /**
         * These are day offsets from today's bounds. The 2-to-7 range shifts the start bound by 2
         * days and the end bound by 7 days.
         */
        const val POPULAR_LEAGUE_TOMORROW_PLUS_DAYS = 1
        const val POPULAR_LEAGUE_UPCOMING_IN_7_DAYS = 7
        const val POPULAR_LEAGUE_UPCOMING_IN_2_DAYS = 2
        /**
         * This provider id is the only one providerIsBls checks against.
         */
        private const val BLS_PROVIDER_ID = 6
    }

    enum class MatchDisplayType(
        val id: Int,
    ) {
        NOT_STARTED(0),
        IS_RUNNING(1),
        ENDED(2);

        companion object {
            /**
             * An unknown or null id falls back to NOT_STARTED, whereas getByIdNullable returns
             * null so callers can tell a missing type apart.
             */
            fun getById(id: Int?): MatchDisplayType =
                values().firstOrNull {
                    it.id == id
                } ?: NOT_STARTED

            fun getByIdNullable(id: Int?): MatchDisplayType? =
                values().firstOrNull {
                    it.id == id
                }
        }
    }
}
