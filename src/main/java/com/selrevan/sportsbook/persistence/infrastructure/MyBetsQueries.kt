/*
 * Lists the statements behind ticket storage. Each select comes in two forms: one returns
 * TicketDto and a generic one passes the five raw columns to a caller's mapper. Counts return
 * Query<Long>, while inserts and deletes run at once. Being a Transacter, it lets callers group
 * several statements in one transaction.
 */
package com.selrevan.sportsbook.persistence.infrastructure

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface MyBetsQueries : Transacter {
    /**
     * Filters by ticket number only, with no client id. MyBetsPersistenceImpl reads it through
     * executeAsOne and treats any result above zero as existing.
     */
    fun ticketCount(number: String): Query<Long>
    fun insertTicket(ticket: TicketDto)
    fun selectByNumber(clientId: String, number: String): Query<TicketDto>
    /**
     * The mapper gets the columns in this order. Only state may be null, matching the nullable
     * TicketDto.state.
     */
    fun <T : Any> selectByNumber(
        clientId: String,
        number: String,
        mapper: (
            client_id: String,
            number: String,
            state: String?,
            created_at: String,
            api_json: String,
        ) -> T
    ):
            Query<T>

    fun selectAllActive(clientId: String): Query<TicketDto>

    fun <T : Any> selectAllActive(
        clientId: String,
        mapper: (
            client_id: String,
            number: String,
            state: String?,
            created_at: String,
            api_json: String,
        ) -> T
    ):
            Query<T>

    fun selectAllSettled(clientId: String): Query<TicketDto>

    fun <T : Any> selectAllSettled(
        clientId: String,
        mapper: (
            client_id: String,
            number: String,
            state: String?,
            created_at: String,
            api_json: String,
        ) -> T
    ):
            Query<T>

    fun selectAll(clientId: String): Query<TicketDto>

    fun <T : Any> selectAll(
        clientId: String,
        mapper: (
            client_id: String,
            number: String,
            state: String?,
            created_at: String,
            api_json: String,
        ) -> T
    ):
            Query<T>

    fun deleteByNumber(number: String)

    /**
     * A count yields exactly one row, so callers read it with executeAsOne.
     */
    fun activeTicketCount(clientId: String): Query<Long>

    fun settledTicketCount(clientId: String): Query<Long>

    fun deleteAllActive(clientId: String)

    fun deleteAllSettled(clientId: String)
}
