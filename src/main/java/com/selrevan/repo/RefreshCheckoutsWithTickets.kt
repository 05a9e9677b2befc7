/*
 * Writes the cashout values from a cashout-state response into the stored tickets, then reloads
 * the active tickets for the same client id, so the returned data already includes those updates.
 */
package com.selrevan.repo

import com.selrevan.api.Response
import com.selrevan.db.getActiveTickets
import com.selrevan.db.replaceCashout
import com.selrevan.dto.CashoutStateResponse
import com.selrevan.entity.BSTicketData
import com.selrevan.tool.SessionCache
import cz.zalneren.database.data.MyBetsQueries

internal suspend fun refreshCheckoutsWithTickets(
    response: Response<CashoutStateResponse>,
    dbQuery: MyBetsQueries,
    impl: ClientRepoImpl
): Response<BSTicketData> {
    // When the response has no value or no ticket list, nothing is replaced, but the reload below
    // still runs and the result is still a success.
    response.value?.tickets?.forEach { wrapper ->
        dbQuery.replaceCashout(
            number = wrapper.ticketNumber,
            newValue = wrapper.cashout,
            clientId = impl.platform.clientId
        )
    }
    val tickets = dbQuery.getActiveTickets(
        linkedPremLiveMap = SessionCache.linkedPremLiveIdsCopy,
        clientId = impl.platform.clientId
    )
    return Response.success(value = BSTicketData(tickets))
}
