/*
 * Models the login call, which sends a LoginBody through LoginEndpoint and types the result as
 * LoginResponse. Unlike the client-data requests beside it, it is built with AuthType.NONE.
 */
package com.selrevan.acquisition.client.infrastructure.api.request

import com.selrevan.acquisition.client.infrastructure.api.body.LoginBody
import com.selrevan.acquisition.client.infrastructure.api.endpoint.LoginEndpoint
import com.selrevan.acquisition.client.infrastructure.api.response.LoginResponse
import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest

class ClientLoginRequest(body: LoginBody) : NetworkRequest<LoginResponse>(LoginEndpoint(body), AuthType.NONE)
