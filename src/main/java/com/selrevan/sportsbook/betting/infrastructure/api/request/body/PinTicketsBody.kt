/*
 * Serializable body carrying a list of ticket numbers as strings under the JSON key ticketNumbers.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.request.body

import kotlinx.serialization.Serializable

@Serializable
data class PinTicketsBody (
    val ticketNumbers: List<String>,
)
