/*
 * Loads the long offer in language "pl" and maps every match without opportunities or events. It
 * keeps only visible, not-yet-started matches inside a time window around now, sorts them for the
 * calendar, and replaces the calendar cache with the result. A failing request propagates to the
 * caller, and the cache is then left untouched.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.domain.operation.FetchCalendarOfferOperation
import com.selrevan.sportsbook.choice.infrastructure.api.config.live.LiveOfferApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.mapping.toDomainMatch
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetLongOfferRequest
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponse
import com.selrevan.sportsbook.choice.infrastructure.cache.LiveCalendarCache
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import kotlinx.datetime.Clock
import kotlin.time.Duration.Companion.days

class FetchCalendarOfferOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: LiveOfferApiConfig,
    private val cache: LiveCalendarCache,
) : FetchCalendarOfferOperation {

    override suspend fun fetchCalendarOffer() {
        val calendarMatches = getLongOfferResponse(
            lang = "pl",
        ).map { matchResponse ->
            matchResponse.toDomainMatch(
                oppties = emptyList(),
                events = emptyList(),
            )
        }.let {
            // Filtering runs before sorting, so the sort only ever sees matches that have a start
            // date.
            it.filterIrrelevant().sortForCalendar()
        }

        cache.updateCalendarOffer(calendarMatches)
    }

    private suspend fun getLongOfferResponse(
        lang: String,
    ): List<MatchResponse> {

        val req = GetLongOfferRequest(
            lang = lang,
        )

        val result = apiManager.executeRequest<List<MatchResponse>>(
            request = req,
            apiConfig = apiConfig,
        )

        return result
    }

    /**
     * A match is kept when it started during the last day or starts within the next 182 days. A
     * start exactly at now or at either bound is excluded, and now is read again for every match.
     */
    private fun List<Match>.filterIrrelevant(): List<Match> = filter { match ->
        val dateStart = match.dateStart
        val now = Clock.System.now()
        val window = now + 182.days

        !match.isHidden
        && match.displayType == Match.MatchDisplayType.NOT_STARTED
        && dateStart != null
        && (
            (dateStart < now && dateStart > now - 1.days)
            ||
            (dateStart > now && dateStart < window)
        )
    }

    /**
     * Matches are ordered by start time, then sport order, then id. In Kotlin's comparison a null
     * sport order sorts before any value.
     */
    private fun List<Match>.sortForCalendar() = sortedWith(
        compareBy<Match> { it.dateStart }.thenBy { it.sport?.order }.thenBy { it.id },
    )
}
