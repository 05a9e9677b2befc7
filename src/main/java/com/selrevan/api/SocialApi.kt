package com.selrevan.api

import com.selrevan.dto.PinTicketsResponse
import com.selrevan.dto.Ticket

/**
 * Shared (pinned) tickets of the social API.
 */
interface SocialApi {
    suspend fun pinTickets(ticketUUIDs: List<String>): Response<PinTicketsResponse>
    suspend fun getPinnedTickets(): Response<List<Ticket>>
    suspend fun unpinTicket(ticketUUID: String): Response<Any>
}
