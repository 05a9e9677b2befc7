/*
 * Models the token refresh, which passes a RefreshTokenBody to RefreshTokenEndpoint and types the
 * reply as RefreshTokenResponse. It is built with AuthType.NONE rather than the AuthType.TOKEN
 * used by the account requests.
 */
package com.selrevan.acquisition.client.infrastructure.api.request

import com.selrevan.acquisition.client.infrastructure.api.body.RefreshTokenBody
import com.selrevan.acquisition.client.infrastructure.api.endpoint.RefreshTokenEndpoint
import com.selrevan.acquisition.client.infrastructure.api.response.RefreshTokenResponse
import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest

class RefreshTokenRequest(body: RefreshTokenBody) :
    NetworkRequest<RefreshTokenResponse>(RefreshTokenEndpoint(body), AuthType.NONE)
