/*
 * Carries the status of a session keep-alive reply, read from the serialized key "-status".
 */
package com.selrevan.acquisition.client.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionKeepAliveData(
    @SerialName("-status")
    val status: String = ""
)
