/*
 * Holds a decoded tickets API reply; every field defaults to null, so JSON missing any key still
 * deserializes.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only currentDatetime is renamed, read from the JSON key current_datetime.
 */
@Serializable
data class TicketsResponse(
    val tickets: List<TicketResponse>? = null,
    val code: String? = null,
    val error: String? = null,
    val message: String? = null,
    @SerialName("current_datetime") val currentDatetime: String? = null
)
