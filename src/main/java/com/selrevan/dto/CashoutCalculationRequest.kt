/*
 * Serializable request carrying an array of ticket numbers under the serialized name
 * ticket_number.
 */
package com.selrevan.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CashoutCalculationRequest(
    @SerialName(value = "ticket_number")
    val ticketNumber: Array<String>
)
