/*
 * Maps the JSON key notification_token onto a Kotlin property for kotlinx serialization.
 */
package com.selrevan.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotifyRegisterTokenResponse(
    @SerialName("notification_token")
    val notificationToken: String = ""
)
