/*
 * Describes a GET of the prematch offer list filtered by an update window, league, region, sport
 * and a full-text query, decoded as List<PrematchResponse>.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.PathParameter
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.core.infrastructure.network.apimanager.buildPath
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.PrematchResponse
import kotlinx.datetime.Instant
import kotlinx.serialization.builtins.ListSerializer

/**
 * Only updateTo is non-null; the nullable filters are passed to PathParameter as they are, so how
 * a null is written is left to PathParameter and buildPath. reqionId is sent under region_id, and
 * the keys are listed alphabetically (from, league_id, q, region_id, sport_id, to) rather than in
 * constructor order.
 */
internal class GetListOffer(
    updateFrom: Instant?,
    updateTo: Instant,
    leagueId: Long?,
    fulltextSearch: String?,
    reqionId: Long?,
    sportId: Long?,
) : Endpoint<List<PrematchResponse>>(
    path = "/web/v1/offer/prematch",
    buildPath(
        PathParameter("from", updateFrom),
        PathParameter("league_id", leagueId),
        PathParameter("q", fulltextSearch),
        PathParameter("region_id", reqionId),
        PathParameter("sport_id", sportId),
        PathParameter("to", updateTo),
    ),
    responseSerializer = ListSerializer(PrematchResponse.serializer()),
    method = RequestHttpMethod.Get,
)
