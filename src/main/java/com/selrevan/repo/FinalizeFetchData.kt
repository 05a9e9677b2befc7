/*
 * Converts a held tickets response into ticket data on demand.
 */
package com.selrevan.repo

import com.selrevan.api.Response
import com.selrevan.dto.TicketsResponse
import com.selrevan.dto.convert
import com.selrevan.entity.BSTicketData
import com.selrevan.tool.SessionCache

internal class FinalizeFetchData(
	private val response: Response<TicketsResponse>,
) : () -> BSTicketData {
	/**
	 * Reads the cache at call time, and a null value or null ticket list gives an empty list.
	 */
	override fun invoke(): BSTicketData {
		return BSTicketData(
			ticket = response.value?.tickets?.map { ticket ->
				convert(ticket, SessionCache.linkedPremLiveIdsCopy)
			} ?: listOf(),
		)
	}
}
