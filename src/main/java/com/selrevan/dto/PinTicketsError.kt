/*
 * Serializable error that pairs a message with a ticket number, which is read from and written to
 * the key number.
 */
package com.selrevan.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PinTicketsError(
    val message: String,
    @SerialName("number")
    val ticketNumber: String
)
