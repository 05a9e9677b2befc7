/*
 * Serializable request body carrying a list of ticket numbers under the JSON key "ticket_number".
 */
package com.selrevan.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CashoutStateRequest(
    @SerialName("ticket_number") val ticketNumbers: List<String>
)
