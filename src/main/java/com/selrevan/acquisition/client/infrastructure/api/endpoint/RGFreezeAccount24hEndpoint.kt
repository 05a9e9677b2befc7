/*
 * Describes a POST to the rg-freeze-account path that decodes the reply into FreezeResponse.
 */
package com.selrevan.acquisition.client.infrastructure.api.endpoint

import com.selrevan.acquisition.client.infrastructure.api.response.FreezeResponse
import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod

/**
 * Reuses RGLimitsRequest.body, the same fixed-ip payload that GetRGLimitsEndpoint and
 * RGFreezeAccount3mEndpoint send, so it takes no arguments.
 */
class RGFreezeAccount24hEndpoint : Endpoint<FreezeResponse>(
    path = "/mobile/v1/client/rg-freeze-account",
    body = RGLimitsRequest.body,
    responseSerializer = FreezeResponse.serializer(),
    method = RequestHttpMethod.Post,
)
