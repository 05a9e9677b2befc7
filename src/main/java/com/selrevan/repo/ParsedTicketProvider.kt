/*
 * Converts the single ticket held in an API response on demand, using
 * SessionCache.linkedPremLiveIdsCopy.
 */
package com.selrevan.repo

import com.selrevan.api.Response
import com.selrevan.dto.Ticket
import com.selrevan.dto.convert
import com.selrevan.entity.BSTicket
import com.selrevan.tool.SessionCache

internal class ParsedTicketProvider(
	private val response: Response<Ticket>,
) : () -> BSTicket? {
	override fun invoke(): BSTicket? {
		// Returns null when the response holds no value.
		return response.value?.let { convert(it, SessionCache.linkedPremLiveIdsCopy) }
	}
}
