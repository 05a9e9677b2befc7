package com.selrevan.sportsbook.betting.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.PathParameter
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.core.infrastructure.network.apimanager.buildPath
import com.selrevan.sportsbook.betting.infrastructure.api.response.BetslipRecommendationResponse

internal class BetslipRecommendationEndpoint(
    selections: String?,
    excludedEvents: String?,
    limit: Int
) : Endpoint<BetslipRecommendationResponse>(
    path = "api/v2/betslip/recommendations",
    pathParameters = listOfNotNull(
        selections?.let { PathParameter(name = "selections", value = it) },
        excludedEvents?.let { PathParameter(name = "excluded_events", value = it) },
        PathParameter(name = "limit", value = limit)
    ).buildPath(),
    serializer = BetslipRecommendationResponse.serializer(),
    httpMethod = RequestHttpMethod.Get
)
