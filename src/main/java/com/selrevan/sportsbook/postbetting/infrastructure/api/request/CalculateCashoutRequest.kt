/*
 * Wraps a CalculateCashoutRequestBody in a CalculateCashoutEndpoint and hands it to NetworkRequest
 * with token auth, typed so the reply is a CalculateCashoutResponse.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.request

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.postbetting.infrastructure.api.endpoint.CalculateCashoutEndpoint
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.CalculateCashoutResponse

/**
 * Keeps no state of its own; the body is used only to build the endpoint.
 */
internal class CalculateCashoutRequest(
    body: CalculateCashoutRequestBody,
) : NetworkRequest<CalculateCashoutResponse>(
    endpoint = CalculateCashoutEndpoint(body = body),
    authType = AuthType.TOKEN
)
