/*
 * Keep-alive reply status, read from the "-status" key and empty when absent.
 */
package com.selrevan.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KeepAliveResponse(
    @SerialName("-status") val status: String = ""
)
