/*
 * Holds a decoded session-login JSON response, with a default for every field so that a missing
 * key decodes without failing.
 */
package com.selrevan.acquisition.client.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When keys are absent, errorToDisplay becomes an empty string rather than null, and errorCode and
 * timeUntilNextLogin become zero.
 */
@Serializable
data class SessionLoginResult(
    @SerialName("status")
    val status: String? = null,
    @SerialName("session")
    val session: String? = null,
    @SerialName("error")
    val error: String? = null,
    @SerialName("error_to_display")
    val errorToDisplay: String? = "",
    @SerialName("error-code")
    val errorCode: Int = 0,
    @SerialName("time_until_next_login")
    val timeUntilNextLogin: Int = 0
)
