/*
 * Returns a lazily computed ticket data value and ignores the response argument, so Lazy computes
 * it once.
 */
package com.selrevan.repo

import com.selrevan.dto.TicketsResponse
import com.selrevan.entity.BSTicketData

internal class FinalizeFetchMapper(
	private val dataDelegate: Lazy<BSTicketData>,
) : (TicketsResponse) -> BSTicketData {
	override fun invoke(response: TicketsResponse): BSTicketData {
		return dataDelegate.value
	}
}
