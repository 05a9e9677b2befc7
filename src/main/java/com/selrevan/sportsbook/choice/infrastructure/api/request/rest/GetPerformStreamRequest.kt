/*
 * Requests a Perform match stream for one match with token authentication, sharing
 * MatchStreamResponse with GetMatchStreamRequest.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.GetPerformMatchStreamEndpoint
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.SimpleMatchStreamRequestBody
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchStreamResponse

/**
 * Always sends SimpleMatchStreamRequestBody, so unlike GetMatchStreamRequest it accepts no size
 * and no provider type.
 */
class GetPerformStreamRequest(matchId: Long): NetworkRequest<MatchStreamResponse>(
    endpoint = GetPerformMatchStreamEndpoint(SimpleMatchStreamRequestBody(matchId)),
    authType = AuthType.TOKEN
)
