/*
 * Describes a GET of prematch events for one sport, filtered by a list of market ids, and decoded
 * as List<PrematchResponse>.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.PrematchResponse
import kotlinx.datetime.Instant
import kotlinx.serialization.builtins.ListSerializer

/**
 * Parameters are built by getPrematchByMarketTypeParams rather than by an inline buildPath call;
 * sportId and marketIds are non-null, while from, to, regionId and leagueId may be null.
 */
internal class GetPrematchByMarketType(
    from: Instant?,
    to: Instant?,
    sportId: Long,
    marketIds: List<Long>,
    regionId: Long?,
    leagueId: Long?,
) : Endpoint<List<PrematchResponse>>(
    path = "/web/v1/offer/prematch/by-market",
    getPrematchByMarketTypeParams(
        from = from,
        to = to,
        sportId = sportId,
        marketIds = marketIds,
        regionId = regionId,
        leagueId = leagueId,
    ),
    responseSerializer = ListSerializer(PrematchResponse.serializer()),
    method = RequestHttpMethod.Get,
)
