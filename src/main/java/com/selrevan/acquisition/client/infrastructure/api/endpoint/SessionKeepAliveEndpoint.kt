/*
 * Describes a JSON-RPC keep-alive: a POST that sends the caller's JsonRpcRequestBody and decodes
 * the reply into SessionKeepAliveResponse from the domain model package.
 */
package com.selrevan.acquisition.client.infrastructure.api.endpoint

import com.selrevan.acquisition.client.domain.model.SessionKeepAliveResponse
import com.selrevan.acquisition.client.infrastructure.api.body.JsonRpcRequestBody
import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod

/**
 * Uses the same JsonRpcRequestBody type as SessionLoginEndpoint, and only the path and response
 * type differ between the two.
 */
class SessionKeepAliveEndpoint(
    body: JsonRpcRequestBody,
) : Endpoint<SessionKeepAliveResponse>(
    path = "",
    body = body,
    responseSerializer = SessionKeepAliveResponse.serializer(),
    method = RequestHttpMethod.Post,
)
