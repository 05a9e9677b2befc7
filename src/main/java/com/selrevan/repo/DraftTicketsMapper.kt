/*
 * Converts the draft tickets in a response into a ticket list.
 */
package com.selrevan.repo

import com.selrevan.dto.TicketDraftsResponse
import com.selrevan.dto.convert
import com.selrevan.entity.BSTicket
import com.selrevan.tool.SessionCache

internal object DraftTicketsMapper : (TicketDraftsResponse?) -> List<BSTicket>? {
	/**
	 * Never returns null despite the nullable function type, because missing data gives an empty
	 * list.
	 */
	override fun invoke(response: TicketDraftsResponse?): List<BSTicket> {
		return response?.tickets?.map { convert(it, SessionCache.linkedPremLiveIdsCopy) } ?: listOf()
	}
}
