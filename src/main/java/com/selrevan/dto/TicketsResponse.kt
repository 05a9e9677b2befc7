/*
 * Serializable response with tickets, status strings and timestamp, each null when absent.
 */
package com.selrevan.dto

import kotlinx.serialization.Serializable

@Serializable
data class TicketsResponse(
    val tickets: List<Ticket>? = null,
    val code: String? = null,
    val error: String? = null,
    val message: String? = null,
    val current_datetime: String? = null,
)
