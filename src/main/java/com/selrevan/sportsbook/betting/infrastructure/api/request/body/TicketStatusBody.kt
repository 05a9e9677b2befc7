/*
 * Serializable body carrying just a request id, written under the JSON key request_id.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.request.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketStatusBody(
    @SerialName("request_id") val requestId: String
)
