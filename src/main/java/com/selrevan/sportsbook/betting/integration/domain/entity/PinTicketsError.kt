/*
 * Describes one error in the list returned by PinTicketsOperation; in serialized form, the key
 * "number" maps to ticketNumber.
 */
package com.selrevan.sportsbook.betting.integration.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PinTicketsError(
    val message: String,
    @SerialName("number")
    val ticketNumber: String,
)
