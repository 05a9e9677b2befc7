/*
 * Holds the credentials, captcha answer and interaction events, and device details that are
 * serialized as the body of a session login request.
 */
package com.selrevan.acquisition.client.infrastructure.api.body

import com.selrevan.acquisition.client.integration.domain.entity.Events
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only username, password and platform have no default and must always be given; the notification
 * token and hardware id are written under hyphenated keys.
 */
@Serializable
data class SessionLoginBody (
    var username: String,
    var password: String,
    var hCaptchaResponse: String? = null,
    var autologin: Boolean = false,
    var hCaptchaInteraction: List<Events>? = null,
    var platform: String,
    @SerialName("notification-token")
    var notificationToken: String = "",
    @SerialName("hw-id")
    var hwId: String? = null,
)
