/*
 * Request body for a password change, carrying the new and old password under snake_case keys.
 */
package com.selrevan.acquisition.client.infrastructure.api.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordBody(
    @SerialName("new_password")
    val newPassword: String,
    @SerialName("old_password")
    val oldPassword: String
)
