/*
 * Models session login: a JsonRpcRequestBody goes to SessionLoginEndpoint with AuthType.NONE. The
 * reply is typed as the domain model SessionLoginResponse rather than a class from the api
 * response package.
 */
package com.selrevan.acquisition.client.infrastructure.api.request

import com.selrevan.acquisition.client.domain.model.SessionLoginResponse
import com.selrevan.acquisition.client.infrastructure.api.body.JsonRpcRequestBody
import com.selrevan.acquisition.client.infrastructure.api.endpoint.SessionLoginEndpoint
import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest

class SessionClientLoginRequest(body: JsonRpcRequestBody) :
    NetworkRequest<SessionLoginResponse>(SessionLoginEndpoint(body), AuthType.NONE)
