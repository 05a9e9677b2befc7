/*
 * Request body holding a notification token and an event id, which serialize under the snake_case
 * JSON keys set by SerialName.
 */
package com.selrevan.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BSNotifyStateRequest(
    @SerialName("notification_token")
    val notificationToken: String,
    @SerialName("event_id")
    val eventId: Long,
)
