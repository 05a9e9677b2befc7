/*
 * Holds a refresh token for a request body, serialized under the key refresh_token instead of the
 * property name.
 */
package com.selrevan.acquisition.client.infrastructure.api.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenBody(
    @SerialName(value = "refresh_token") val refreshToken: String,
)
