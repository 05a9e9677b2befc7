/*
 * Fetches prematch matches for one sport and a set of markets from the prematch API and maps them
 * to domain matches. The time filter becomes a from/to interval, which is sent together with the
 * optional region and league ids.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.domain.operation.GetPrematchOfferByMarketOperation
import com.selrevan.sportsbook.choice.domain.util.toArgs
import com.selrevan.sportsbook.choice.infrastructure.api.config.prematch.PrematchApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.mapping.toDomainMatch
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetPrematchOfferByMarketRequst
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter

class GetPrematchOfferByMarketOperationImpl(
    private val apiManager: ApiManager,
    private val config: PrematchApiConfig,
) : GetPrematchOfferByMarketOperation {

    override suspend fun getOffer(
        timeFilter: TimeFilter,
        sportId: Long,
        marketIds: List<Long>,
        regionId: Long?,
        leagueId: Long?,
    ): Sequence<Match> {
        val intervalFilter = timeFilter.toArgs()
        // The interval's from and to bounds fill the last two request arguments, and regionId and
        // leagueId are passed as given, null included.
        val request = GetPrematchOfferByMarketRequst(
            sportId,
            marketIds,
            regionId,
            leagueId,
            intervalFilter.from,
            intervalFilter.to,
        )
        // The request finishes before this returns, but each response item is converted to a
        // domain Match only when the returned sequence is iterated.
        return apiManager.executeRequest(request, config)
            .asSequence()
            .map { it.toDomainMatch() }
    }
}
