package com.selrevan.acquisition.client.infrastructure.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * New token pair from mobile/v1/auth/refresh.
 */
@Serializable
data class RefreshTokenResponse(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("refresh_token")
    val refreshToken: String,
)
