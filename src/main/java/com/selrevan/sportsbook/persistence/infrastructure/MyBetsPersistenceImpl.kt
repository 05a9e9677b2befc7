/*
 * Implements ticket storage on MyBetsQueries, with each method backed by one query. Inserts are
 * wrapped in a transaction. The observe methods turn a query into a Flow that emits a fresh list
 * whenever that query is notified of a change.
 */
package com.selrevan.sportsbook.persistence.infrastructure

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import kotlinx.coroutines.flow.Flow

class MyBetsPersistenceImpl(private val queries: MyBetsQueries) : MyBetsPersistence {

    override suspend fun upsertTicket(ticket: TicketDto) {
        queries.transaction {
            queries.insertTicket(ticket)
        }
    }

    /**
     * All inserts share one transaction, so an exception in any insert rolls back the whole batch
     * instead of leaving it half written.
     */
    override suspend fun upsertTickets(tickets: List<TicketDto>) {
        queries.transaction {
            tickets.forEach { queries.insertTicket(it) }
        }
    }

    /**
     * Returns null when no row matches and throws if more than one row does.
     */
    override suspend fun getTicket(clientId: String, number: String): TicketDto? =
        queries.selectByNumber(clientId, number).executeAsOneOrNull()

    override suspend fun getActiveTickets(clientId: String): List<TicketDto> =
        queries.selectAllActive(clientId).executeAsList()

    override suspend fun getSettledTickets(clientId: String): List<TicketDto> =
        queries.selectAllSettled(clientId).executeAsList()

    override suspend fun getAllTickets(clientId: String): List<TicketDto> =
        queries.selectAll(clientId).executeAsList()

    /**
     * The count spans every client, so any value above zero, such as 1, gives true.
     */
    override suspend fun ticketExists(number: String): Boolean =
        queries.ticketCount(number).executeAsOne() > 0L

    override suspend fun activeTicketCount(clientId: String): Long =
        queries.activeTicketCount(clientId).executeAsOne()

    override suspend fun settledTicketCount(clientId: String): Long =
        queries.settledTicketCount(clientId).executeAsOne()

    /**
     * Emits the current active list when collected, then again after each change notification for
     * the query, such as one raised by an insert or delete.
     */
    override fun observeActiveTickets(clientId: String): Flow<List<TicketDto>> =
        queries.selectAllActive(clientId).asFlow().mapToList()

    override fun observeSettledTickets(clientId: String): Flow<List<TicketDto>> =
        queries.selectAllSettled(clientId).asFlow().mapToList()

    override suspend fun deleteActiveTickets(clientId: String) {
        queries.deleteAllActive(clientId)
    }

    override suspend fun deleteSettledTickets(clientId: String) {
        queries.deleteAllSettled(clientId)
    }
}
