/*
 * Describes a GET for betslip recommendations that is decoded into a recommendation response. Its
 * parameters are built from the constructor's selections, excluded events and limit.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.PathParameter
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.core.infrastructure.network.apimanager.buildPath
import com.selrevan.sportsbook.betting.infrastructure.api.response.BetslipRecommendationResponse

/**
 * listOfNotNull drops a null selections or excludedEvents, while limit is always sent. For
 * example, selections "a", excludedEvents null and limit 5 yield only the selections and limit
 * parameters, in that order.
 */
internal class BetslipRecommendationEndpoint(
    selections: String?,
    excludedEvents: String?,
    limit: Int
) : Endpoint<BetslipRecommendationResponse>(
    path = "api/v2/betslip/recommendations",
    pathParameters = buildPath(listOfNotNull(
        selections?.let { PathParameter(key = "selections", value = it) },
        excludedEvents?.let { PathParameter(key = "excluded_events", value = it) },
        PathParameter(key = "limit", value = limit)
    )),
    responseSerializer = BetslipRecommendationResponse.serializer(),
    method = RequestHttpMethod.Get
)
