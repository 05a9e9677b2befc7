/*
 * Describes a POST that requests a match stream URL from one provider, sending body as the request
 * body and decoding the reply as MatchStreamResponse.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.choice.infrastructure.api.config.matchStream.MatchStreamApi
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchStreamResponse

/**
 * providerType.urlId fills the middle segment of mobile/v1/stream/{urlId}/get-url, so this one
 * class builds the route for whichever ProviderType it is given.
 */
internal class GetMatchStreamEndpoint(
    body: MatchStreamRequestBody,
    providerType: MatchStreamApi.ProviderType,
) : Endpoint<MatchStreamResponse>(
    path = "mobile/v1/stream/${providerType.urlId}/get-url",
    method = RequestHttpMethod.Post,
    body = body,
    responseSerializer = MatchStreamResponse.serializer(),
)
