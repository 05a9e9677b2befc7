package com.selrevan.acquisition.client.infrastructure.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tokens handed out by the REST login (mobile/v1/auth/login).
 */
@Serializable
data class LoginResponse(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("refresh_token")
    val refreshToken: String,
)
