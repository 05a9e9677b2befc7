/*
 * Declares ticket queries keyed by clientId and number. Each select comes in two forms: one hands
 * the four ticket values to a caller's mapper to build any non-null type, and the other yields
 * Tickets directly.
 */
package cz.zalneren.database.data

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface MyBetsQueries : Transacter {
    fun <T : Any> selectAllActive(clientId: String, mapper: (
        number: String,
        state: String,
        dataText: String,
        clientId: String
    ) -> T): Query<T>

    fun selectAllActive(clientId: String): Query<Tickets>

    fun <T : Any> selectAll(clientId: String, mapper: (
        number: String,
        state: String,
        dataText: String,
        clientId: String
    ) -> T): Query<T>

    fun selectAll(clientId: String): Query<Tickets>

    fun <T : Any> selectByNumber(clientId: String, number: String, mapper: (
        number: String,
        state: String,
        dataText: String,
        clientId: String
    ) -> T): Query<T>

    fun selectByNumber(clientId: String, number: String): Query<Tickets>

    /**
     * Takes no clientId, unlike the other selects, so no client filter can be passed.
     */
    fun selectTotalAll(): Query<Tickets>

    fun <T : Any> selectTotalAll(mapper: (
        number: String,
        state: String,
        dataText: String,
        clientId: String
    ) -> T): Query<T>

    /**
     * Takes only number, not clientId, matching the tickets table, where number alone is UNIQUE.
     */
    fun isTicketExist(number: String): Query<Long>

    fun insertTicket(
        number: String,
        state: String,
        dataText: String,
        clientId: String
    )

    fun delete(number: String)

    fun deleteAllClient(clientId: String)

    fun deleteAll()
}
