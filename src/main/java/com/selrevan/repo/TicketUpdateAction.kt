/*
 * Saves an API response's tickets for the platform client, then returns the list read back from
 * the database.
 */
package com.selrevan.repo

import com.selrevan.api.Response
import com.selrevan.db.getActiveTickets
import com.selrevan.db.getSettledTickets
import com.selrevan.db.putTicket
import com.selrevan.db.ticketIsExist
import com.selrevan.dto.Ticket
import com.selrevan.entity.BSTicketData
import com.selrevan.tool.SessionCache
import cz.zalneren.database.SelrevanDatabase

internal class TicketUpdateAction(
	private val response: Response<List<Ticket>>,
	private val isActive: Boolean,
	private val db: SelrevanDatabase,
	private val impl: ClientRepoImpl,
) {
	
	// Replaces stored copies of the received tickets, then reads the active or settled list back from the database.
	suspend fun run(): BSTicketData {
		// A null response value skips writing but still returns whatever is already stored.
		response.value?.forEach { ticket ->
			if (db.myBetsQueries.ticketIsExist(ticket.number)) {
				// Removing the old row first means the stored copy matches the received ticket.
				db.myBetsQueries.delete(ticket.number)
			}
			db.myBetsQueries.putTicket(ticket, impl.platform.clientId)
		}
		// When isActive is false the settled query runs, and when it is true the active one runs.
		return BSTicketData(
			ticket = if (!isActive) {
				db.myBetsQueries.getSettledTickets(linkedPremLiveMap = SessionCache.linkedPremLiveIdsCopy, clientId = impl.platform.clientId)
			} else {
				db.myBetsQueries.getActiveTickets(linkedPremLiveMap = SessionCache.linkedPremLiveIdsCopy, clientId = impl.platform.clientId)
			}
		)
	}
}
