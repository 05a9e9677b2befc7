/*
 * Maps a tickets response to ticket data, converting each ticket with
 * SessionCache.linkedPremLiveIdsCopy.
 */
package com.selrevan.repo

import com.selrevan.dto.TicketsResponse
import com.selrevan.dto.convert
import com.selrevan.entity.BSTicketData
import com.selrevan.tool.SessionCache

internal object ActiveTicketsWithoutDbMapper : (TicketsResponse?) -> BSTicketData {
	override fun invoke(response: TicketsResponse?): BSTicketData {
		// A null response or a null ticket list gives an empty list.
		return BSTicketData(
			ticket = response?.tickets?.map { convert(it, SessionCache.linkedPremLiveIdsCopy) } ?: listOf()
		)
	}
}
