/*
 * Describes the login call: a POST to the auth login path that sends the caller's LoginBody and
 * decodes the reply into LoginResponse.
 */
package com.selrevan.acquisition.client.infrastructure.api.endpoint

import com.selrevan.acquisition.client.infrastructure.api.body.LoginBody
import com.selrevan.acquisition.client.infrastructure.api.response.LoginResponse
import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod

/**
 * A new instance is built for each login because the body is a constructor argument.
 */
class LoginEndpoint(body: LoginBody) : Endpoint<LoginResponse>(
    path = "mobile/v1/auth/login",
    body = body,
    responseSerializer = LoginResponse.serializer(),
    method = RequestHttpMethod.Post,
)
