package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.PathParameter
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.core.infrastructure.network.apimanager.buildPath
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponse

/**
 * Fetches one match by the id in the path, in the given lang.
 */
internal class GetMatchEndpoint(
    matchId: Long,
    lang: String,
) : Endpoint<MatchResponse>(
    path = "match/$matchId/",
    buildPath(
        PathParameter("lang", lang),
    ),
    responseSerializer = MatchResponse.serializer(),
    method = RequestHttpMethod.Get,
)
