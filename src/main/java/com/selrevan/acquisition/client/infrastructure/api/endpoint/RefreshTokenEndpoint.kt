/*
 * Describes the token refresh call: a POST to the auth refresh path that sends the caller's
 * RefreshTokenBody and decodes the reply as RefreshTokenResponse.
 */
package com.selrevan.acquisition.client.infrastructure.api.endpoint

import com.selrevan.acquisition.client.infrastructure.api.body.RefreshTokenBody
import com.selrevan.acquisition.client.infrastructure.api.response.RefreshTokenResponse
import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod

/**
 * Each refresh needs a new instance because the body is fixed at construction.
 */
class RefreshTokenEndpoint(
    body: RefreshTokenBody,
) : Endpoint<RefreshTokenResponse>(
    path = "mobile/v1/auth/refresh",
    body = body,
    responseSerializer = RefreshTokenResponse.serializer(),
    method = RequestHttpMethod.Post,
)
