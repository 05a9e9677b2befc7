/*
 * Describes a JSON-RPC session login: a POST to the login/ path that sends the caller's
 * JsonRpcRequestBody and decodes the reply into SessionLoginResponse.
 */
package com.selrevan.acquisition.client.infrastructure.api.endpoint

import com.selrevan.acquisition.client.domain.model.SessionLoginResponse
import com.selrevan.acquisition.client.infrastructure.api.body.JsonRpcRequestBody
import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod

/**
 * Its response type lives in the domain model package, unlike the one LoginEndpoint uses.
 */
class SessionLoginEndpoint(
    body: JsonRpcRequestBody,
) : Endpoint<SessionLoginResponse>(
    path = "login/",
    body = body,
    responseSerializer = SessionLoginResponse.serializer(),
    method = RequestHttpMethod.Post,
)
