/*
 * Serves a lazily parsed ticket as the mapper result and ignores the ticket argument passed to
 * invoke.
 */
package com.selrevan.repo

import com.selrevan.dto.Ticket
import com.selrevan.entity.BSTicket

internal class TicketDetailMapper(
	private val parsedValueDelegate: Lazy<BSTicket?>,
) : (Ticket) -> BSTicket? {
	override fun invoke(ticket: Ticket): BSTicket? {
		return parsedValueDelegate.value
	}
}
