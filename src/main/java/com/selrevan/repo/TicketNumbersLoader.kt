/*
 * Reads the numbers of active tickets for the current client from the local database.
 */
package com.selrevan.repo

import com.selrevan.db.getActiveTickets
import com.selrevan.tool.SessionCache
import cz.zalneren.database.SelrevanDatabase

internal class TicketNumbersLoader(private val db: SelrevanDatabase, private val repo: ClientRepoImpl) {
    /**
     * Filters by the linked ids copy from SessionCache and the platform client id.
     */
    suspend fun load(): List<String> = db.myBetsQueries
        .getActiveTickets(SessionCache.linkedPremLiveIdsCopy, repo.platform.clientId)
        .map { it.number }
        .toList()
}
