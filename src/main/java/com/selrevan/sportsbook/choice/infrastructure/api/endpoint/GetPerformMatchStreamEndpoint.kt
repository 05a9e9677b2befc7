/*
 * Describes a POST to a fixed route for native stream URLs that sends a
 * SimpleMatchStreamRequestBody and decodes the same MatchStreamResponse type as
 * GetMatchStreamEndpoint.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchStreamResponse

internal class GetPerformMatchStreamEndpoint(
    body: SimpleMatchStreamRequestBody,
) : Endpoint<MatchStreamResponse>(
    path = "mobile/v1/stream/perform/get-native-url",
    method = RequestHttpMethod.Post,
    body = body,
    responseSerializer = MatchStreamResponse.serializer(),
)
