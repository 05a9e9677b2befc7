/*
 * Models the session keep-alive, which takes a JsonRpcRequestBody as session login does and sends
 * it to SessionKeepAliveEndpoint with AuthType.NONE. The reply is typed as the domain model
 * SessionKeepAliveResponse.
 */
package com.selrevan.acquisition.client.infrastructure.api.request

import com.selrevan.acquisition.client.domain.model.SessionKeepAliveResponse
import com.selrevan.acquisition.client.infrastructure.api.body.JsonRpcRequestBody
import com.selrevan.acquisition.client.infrastructure.api.endpoint.SessionKeepAliveEndpoint
import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest

class SessionKeepAliveRequest(body: JsonRpcRequestBody) :
    NetworkRequest<SessionKeepAliveResponse>(SessionKeepAliveEndpoint(body), AuthType.NONE)
