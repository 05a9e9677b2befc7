/*
 * Describes one shared GET request for the server's current time, decoded as NowResponse.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.NowResponse

object NowServerTimeEndpoint : Endpoint<NowResponse>(
    path = "_now",
    pathParameters = mapOf("lang" to "pl"),
    responseSerializer = NowResponse.serializer(),
    method = RequestHttpMethod.Get
)
