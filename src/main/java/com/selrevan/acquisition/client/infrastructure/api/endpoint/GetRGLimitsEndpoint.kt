/*
 * Describes a POST that fetches RG limits and decodes the reply as RGLimitsResponse.
 */
package com.selrevan.acquisition.client.infrastructure.api.endpoint

import com.selrevan.acquisition.client.infrastructure.api.response.RGLimitsResponse
import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod

/**
 * Sends the shared RGLimitsRequest.body, so each call carries the same fixed ip and needs no
 * arguments.
 */
class GetRGLimitsEndpoint : Endpoint<RGLimitsResponse>(
    path = "/mobile/v1/client/get-rg-limits",
    body = RGLimitsRequest.body,
    responseSerializer = RGLimitsResponse.serializer(),
    method = RequestHttpMethod.Post,
)
