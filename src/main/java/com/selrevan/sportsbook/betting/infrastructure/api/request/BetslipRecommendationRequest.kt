/*
 * Builds the betslip recommendation call. It passes the selections, the excluded events and the
 * limit to BetslipRecommendationEndpoint, sends it with JWT auth and reads the reply as a
 * BetslipRecommendationResponse.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.request

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.betting.infrastructure.api.endpoint.BetslipRecommendationEndpoint
import com.selrevan.sportsbook.betting.infrastructure.api.response.BetslipRecommendationResponse

/**
 * Both strings are nullable and are passed through unchanged, so the endpoint decides how a null
 * is sent.
 */
internal class BetslipRecommendationRequest(
    selections: String?,
    excludedEvents: String?,
    limit: Int
) : NetworkRequest<BetslipRecommendationResponse>(
    endpoint = BetslipRecommendationEndpoint(
        selections = selections,
        excludedEvents = excludedEvents,
        limit = limit
    ),
    authType = AuthType.JWT
)
