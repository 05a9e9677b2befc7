/*
 * Serializable body holding one refresh token, serialized under the key refresh_token.
 */
package com.selrevan.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshData(
    @SerialName("refresh_token")
    val refreshToken: String,
)
