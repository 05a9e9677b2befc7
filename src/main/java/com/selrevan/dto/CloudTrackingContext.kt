/*
 * Optional tracking context; every field defaults to null, and two fields serialize under
 * snake_case keys via SerialName.
 */
package com.selrevan.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CloudTrackingContext(
    @SerialName("ticket_number")
    val ticketNumber: String? = null,
    @SerialName("client_id")
    val clientId: String? = null,
    val source: String? = null
)
