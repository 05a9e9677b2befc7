/*
 * Describes a GET of a match stream whose whole path is the url passed in, decoded as
 * MatchStreamImgProviderResponse; the endpoint adds no parameters of its own, so the caller
 * supplies the full route.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchStreamImgProviderResponse

internal class GetImgMatchStreamEndpoint(
    url: String,
) : Endpoint<MatchStreamImgProviderResponse>(
    path = url,
    responseSerializer = MatchStreamImgProviderResponse.serializer(),
    method = RequestHttpMethod.Get,
)
