/*
 * Describes a GET of the market types on offer for one sport, optionally narrowed by a time
 * window, region and league, and decoded as List<MarketTypeResponse>.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.PathParameter
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.core.infrastructure.network.apimanager.buildPath
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MarketTypeResponse
import kotlinx.datetime.Instant
import kotlinx.serialization.builtins.ListSerializer

/**
 * listOfNotNull removes region_id and league_id when their ids are null, so those keys are left
 * out entirely, while from and to are always wrapped in a PathParameter even when null; the list
 * is then spread into buildPath. With regionId = 5 and leagueId = null, the list holds from, to,
 * sport_id and region_id.
 */
internal class GetPrematchMarketTypes(
    from: Instant?,
    to: Instant?,
    sportId: Long,
    regionId: Long?,
    leagueId: Long?,
) : Endpoint<List<MarketTypeResponse>>(
    path = "/web/v1/offer/prematch/markets",
    buildPath(
        *listOfNotNull(
            PathParameter("from", from),
            PathParameter("to", to),
            PathParameter("sport_id", sportId),
            regionId?.let { PathParameter("region_id", it) },
            leagueId?.let { PathParameter("league_id", it) },
        ).toTypedArray(),
    ),
    responseSerializer = ListSerializer(MarketTypeResponse.serializer()),
    method = RequestHttpMethod.Get,
)
