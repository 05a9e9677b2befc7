/*
 * Rebuilds the whole live offer cache from two API calls. rehydrateCache fetches the short offer
 * list of matches and then the main opportunities with their odds. combine merges these into one
 * MatchResponseComplete, which is passed to cache.rehydrate. If either request throws, the
 * exception propagates and rehydrate is not called.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.domain.operation.RehydrateLiveCacheOperation
import com.selrevan.sportsbook.choice.infrastructure.api.config.live.LiveOfferApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.mapping.combine
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetMainOpportunitiesRequest
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetShortOfferRequest
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponseComplete
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.OddsWithOpptiesResponse
import com.selrevan.sportsbook.choice.infrastructure.cache.LiveOfferCache

class RehydrateLiveCacheOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: LiveOfferApiConfig,
    val cache: LiveOfferCache<MatchResponseComplete, *>,
) : RehydrateLiveCacheOperation {


    override suspend fun rehydrateCache() {
        // The language is fixed to "pl", so every rehydration requests the same language.
        val newOffer = getShortOffer("pl")
        cache.rehydrate(newOffer)
    }

    private suspend fun getShortOffer(lang: String): MatchResponseComplete {
        // Prints a trace line to standard output on every rehydration.
        println("LiveLoadingTest: getShortOffer")
        val list = getShortOfferResponse(lang)
        // This request runs only after the short offer request has completed, and both use the
        // same apiConfig.
        val opptiesWithOdds = getMainOpportunities(lang)
        // A null list in the response is treated as empty, so combine always receives non-null
        // lists.
        val oppties = opptiesWithOdds.oppties ?: emptyList()
        val odds = opptiesWithOdds.odds ?: emptyList()
        return combine(list, oppties, odds)
    }

    private suspend fun getMainOpportunities(lang: String): OddsWithOpptiesResponse {
        return apiManager.executeRequest(
            GetMainOpportunitiesRequest(lang = lang),
            apiConfig
        )
    }

    private suspend fun getShortOfferResponse(lang: String): List<MatchResponse> {
        return apiManager.executeRequest(
            GetShortOfferRequest(lang = lang),
            apiConfig,
        )
    }
}
