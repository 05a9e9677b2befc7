/*
 * Requests an IMG match stream for a given url, decoding a MatchStreamImgProviderResponse.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.GetImgMatchStreamEndpoint
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchStreamImgProviderResponse

/**
 * No authType is passed, so the default that NetworkRequest declares for it applies.
 */
class GetImgStreamRequest(url: String) : NetworkRequest<MatchStreamImgProviderResponse>(
    GetImgMatchStreamEndpoint(url)
)
