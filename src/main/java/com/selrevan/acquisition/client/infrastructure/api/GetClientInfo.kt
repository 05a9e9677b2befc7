/*
 * Declares a GET request for the client endpoint path, whose response is decoded with the
 * ClientInfoResponse serializer.
 */
package com.selrevan.acquisition.client.infrastructure.api

import com.selrevan.acquisition.client.infrastructure.api.response.ClientInfoResponse
import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod

/**
 * Holds no state of its own; every request setting goes to the Endpoint constructor.
 */
class GetClientInfo : Endpoint<ClientInfoResponse>(
    path = "mobile/v2/client",
    responseSerializer = ClientInfoResponse.serializer(),
    method = RequestHttpMethod.Get
)
