/*
 * Describes a POST to the rg-exclude-self path that decodes the reply into FreezeResponse, the
 * same result type as RGFreezeAccount24hEndpoint.
 */
package com.selrevan.acquisition.client.infrastructure.api.endpoint

import com.selrevan.acquisition.client.infrastructure.api.response.FreezeResponse
import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod

/**
 * Takes no arguments because the body is always the shared RGLimitsRequest.body.
 */
class RGFreezeAccount3mEndpoint : Endpoint<FreezeResponse>(
    path = "/mobile/v1/client/rg-exclude-self",
    body = RGLimitsRequest.body,
    responseSerializer = FreezeResponse.serializer(),
    method = RequestHttpMethod.Post,
)
