/*
 * Declares storage for a client's bet tickets: single and batch upserts, lookups, counts and bulk
 * deletes split into active and settled sets, plus Flows that re-emit those sets. Reads and writes
 * suspend, while the observe methods return a Flow directly.
 */
package com.selrevan.sportsbook.persistence.infrastructure

import kotlinx.coroutines.flow.Flow

interface MyBetsPersistence {
    suspend fun upsertTicket(ticket: TicketDto)
    suspend fun upsertTickets(tickets: List<TicketDto>)
    suspend fun getTicket(clientId: String, number: String): TicketDto?
    suspend fun getActiveTickets(clientId: String): List<TicketDto>
    suspend fun getSettledTickets(clientId: String): List<TicketDto>
    suspend fun getAllTickets(clientId: String): List<TicketDto>
    /**
     * Unlike the other reads, this takes no client id, so it matches a number held by any client.
     */
    suspend fun ticketExists(number: String): Boolean
    suspend fun activeTicketCount(clientId: String): Long
    suspend fun settledTicketCount(clientId: String): Long
    fun observeActiveTickets(clientId: String): Flow<List<TicketDto>>
    fun observeSettledTickets(clientId: String): Flow<List<TicketDto>>
    suspend fun deleteActiveTickets(clientId: String)
    suspend fun deleteSettledTickets(clientId: String)
}
