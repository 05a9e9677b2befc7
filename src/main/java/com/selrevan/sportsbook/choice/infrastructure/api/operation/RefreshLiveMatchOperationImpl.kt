/*
 * Fetches one match again from the live offer API and writes it into the live cache. refreshMatch
 * calls getMatchResponse and indexes the response's opportunities, their odds and its events by
 * id. It then passes these, with the match keyed by matchId, to cache.updateDetail as one
 * MatchResponseComplete. An exception from executeRequest is not caught, so updateDetail is then
 * never called.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.domain.operation.RefreshMatchOperation
import com.selrevan.sportsbook.choice.infrastructure.api.config.live.LiveOfferApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetMatchRequest
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponseComplete
import com.selrevan.sportsbook.choice.infrastructure.cache.LiveOfferCache

class RefreshLiveMatchOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: LiveOfferApiConfig,
    private val cache: LiveOfferCache<MatchResponseComplete, *>
) : RefreshMatchOperation {
    override suspend fun refreshMatch(matchId: Long, lang: String) {
        val matchDetailItem = getMatchResponse(matchId, lang)
        // This map holds exactly one entry, keyed by the requested id rather than any id read from
        // the response.
        val matchDetail = mapOf(matchId to matchDetailItem)
        // Entries with a null id are filtered out first, so the !! cannot throw. A null list gives
        // an empty map, and for duplicate ids associateBy keeps the last element.
        val oppties = matchDetailItem.opportunities
            ?.filter { it.idOppty != null }
            ?.associateBy { it.idOppty!! } ?: emptyMap()
        // Odds are flattened across all opportunities, for example 3 odds plus 2 odds give up to 5
        // entries. An opportunity with null odds contributes none.
        val odds = matchDetailItem.opportunities
            ?.flatMap { it.odds ?: emptyList() }
            ?.filter { it.idOdd != null }
            ?.associateBy { it.idOdd!! } ?: emptyMap()
        val details = matchDetailItem.events
            ?.filter { it.idGameEvent != null }
            ?.associateBy { it.idGameEvent!! } ?: emptyMap()

        val prepareForUpdate = MatchResponseComplete(
            matchResponse = matchDetail,
            opptiesResponses = oppties,
            oddsResponses = odds,
            matchEventsResponses = details
        )
        val keyValue = matchId
        cache.updateDetail(keyValue, prepareForUpdate)
    }

    private suspend fun getMatchResponse(matchId: Long, lang: String): MatchResponse {
        return apiManager.executeRequest(
            GetMatchRequest(
                matchId = matchId, lang = lang
            ), apiConfig
        )
    }
}
