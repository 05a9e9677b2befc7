/*
 * Requests a stream for a match from a chosen provider, authenticated with a token, and decodes a
 * MatchStreamResponse.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.config.matchStream.MatchStreamApi
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.GetMatchStreamEndpoint
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.SimpleMatchStreamRequestBody
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.SizedMatchStreamRequestBody
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchStreamResponse

/**
 * The body type depends only on width: with width 640 and height null, a
 * SizedMatchStreamRequestBody(matchId, 640, null) is sent; with width null, a
 * SimpleMatchStreamRequestBody(matchId) is sent and height is ignored even if given.
 */
class GetMatchStreamRequest(matchId: Long, providerType: MatchStreamApi.ProviderType, width: Int? = null, height: Int? = null): NetworkRequest<MatchStreamResponse>(
    endpoint = GetMatchStreamEndpoint(if(width != null) SizedMatchStreamRequestBody(matchId, width, height) else SimpleMatchStreamRequestBody(matchId), providerType),
    authType = AuthType.TOKEN
)
