/*
 * Declares a single shared request for the server's current time, decoded as NowResponse.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.NowServerTimeEndpoint
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.NowResponse

/**
 * As an object it has exactly one instance, and authType uses the NetworkRequest default.
 */
object GetNowServerTimeRequest: NetworkRequest<NowResponse>(
    endpoint = NowServerTimeEndpoint
)
