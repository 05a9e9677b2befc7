/*
 * Contract for pinning tickets by UUID, listing pinned tickets and unpinning one.
 */
package com.selrevan.repo

import com.selrevan.dto.Ticket

interface SocialRepo {
    suspend fun pinTickets(ticketUUIDs: List<String>): Boolean
    suspend fun getPinnedTickets(): List<Ticket>
    suspend fun unpinTicket(ticketUUID: String) : Boolean
}
