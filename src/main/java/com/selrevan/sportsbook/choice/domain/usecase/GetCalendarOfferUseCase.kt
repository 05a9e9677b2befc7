/*
 * Returns calendar matches, optionally for one sport, together with the configured links. It reads
 * the cache first, and only when that is empty does it trigger a fetch and reread the cache, so
 * the fetch has to fill the cache that getCalendarOffer reads. Both paths go through createData,
 * which drops matches that have no start or started too long ago, then applies the sport filter.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.operation.CalendarCacheOperation
import com.selrevan.sportsbook.choice.domain.operation.FetchCalendarOfferOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import kotlinx.datetime.Clock

class GetCalendarOfferUseCase(
    private val fetchCalendarOfferOperation: FetchCalendarOfferOperation,
    private val calendarCacheOperation: CalendarCacheOperation,
    private val configurationProvider: ConfigurationProvider,
) : UseCase<String?, GetCalendarOfferUseCase.CalendarMatchesWithMeta>() {

    data class CalendarMatchesWithMeta(
        val matches: List<Match>,
        val links: LinksConfig
    )

    /**
     * args is the sport code; only matches whose sport code equals it are returned (all when null).
     */
    override suspend fun build(args: String?): CalendarMatchesWithMeta {
        /**
         * Configuration is read once per call, so both paths use the same cutoff and links.
         */
        val configuration = configurationProvider.getCurrent()
        val gameShowStartBeforeConst = configuration.server.gameShowStartBefore
        val config = configuration.data.linksConfig

        val data = calendarCacheOperation.getCalendarOffer()

        if (data.isNotEmpty()) {
            return createData(
                data,
                gameShowStartBeforeConst,
                args,
                config
            )
        }

        fetchCalendarOfferOperation.fetchCalendarOffer()

        /**
         * If the cache is still empty after the fetch, an empty match list is returned with the
         * links, and there is no retry.
         */
        val latestData = calendarCacheOperation.getCalendarOffer()
        return createData(
            latestData,
            gameShowStartBeforeConst,
            args,
            config
        )
    }

    private fun createData(
        data: List<Match>,
        gameShowStartBeforeConst: Int,
        args: String?,
        linksConfig: LinksConfig
    ): CalendarMatchesWithMeta {
        return CalendarMatchesWithMeta(
            filterBySports(filterStartedMatches(data, gameShowStartBeforeConst), args),
            linksConfig
        )
    }

    // Keeps matches that have not started yet or started at most gameShowStartBeforeConst minutes ago.
    private fun filterStartedMatches(
        matches: List<Match>,
        gameShowStartBeforeConst: Int
    ): List<Match> {
        return matches.filter { match ->
            val matchStart = match.dateStart ?: return@filter false
            // Example: a match that began 20 minutes ago gives -20, which stays with a cutoff of
            // 30 because -20 >= -30. One 31 minutes in is dropped. inWholeMinutes truncates, so
            // 30.5 minutes ago still counts as -30.
            val minutesUntilStart =
                (matchStart.minus(Clock.System.now())).inWholeMinutes
            minutesUntilStart >= -gameShowStartBeforeConst
        }
    }

    private fun filterBySports(
        matches: List<Match>,
        sportCode: String?
    ): List<Match> {
        return if (sportCode != null) {
            // When a code is given, matches with no sport are dropped, because null never equals a
            // non-null code.
            matches.filter { match -> match.sport?.code == sportCode }
        } else {
            matches
        }

    }

}
