/*
 * Serializable body whose only field is a ticket UUID, written under the JSON key ticket_uuid.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.request.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TicketStakeUpdateBody(
    @SerialName("ticket_uuid") val ticketUUID: String
)
