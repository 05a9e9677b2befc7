/*
 * Serializable payload that CalculateCashoutRequest passes to its endpoint, holding a list of
 * TicketNumber values.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.request

import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization writes ticketNumbers under the key ticket_number.
 */
@Serializable
internal data class CalculateCashoutRequestBody(
    @SerialName("ticket_number")
    val ticketNumbers: List<TicketNumber>
)
