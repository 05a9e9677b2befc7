/*
 * Holds serialized ticket drafts and turns each one into a BSTicket, keeping the list order.
 */
package com.selrevan.dto

import com.selrevan.entity.BSTicket
import kotlinx.serialization.Serializable

@Serializable
data class TicketDraftsResponse( val tickets : List<Ticket> )

/**
 * An empty tickets list yields an empty result.
 */
internal fun converter( dto : TicketDraftsResponse ) : List<BSTicket> {
    return dto.tickets.map{convert(it)}
}
