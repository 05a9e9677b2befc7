/*
 * Loads the active tickets stored for the platform's client id, passing
 * SessionCache.linkedPremLiveIdsCopy along, and returns them wrapped in a successful response.
 */
package com.selrevan.repo

import com.selrevan.api.Response
import com.selrevan.db.getActiveTickets
import com.selrevan.entity.BSTicketData
import com.selrevan.tool.SessionCache
import cz.zalneren.database.data.MyBetsQueries

internal suspend fun refreshActiveTickets(
    dbQuery: MyBetsQueries,
    impl: ClientRepoImpl
): Response<BSTicketData>  {
    val tickets = dbQuery.getActiveTickets(
        linkedPremLiveMap = SessionCache.linkedPremLiveIdsCopy,
        clientId = impl.platform.clientId
    )
    return Response.success(value = BSTicketData(tickets))
}
