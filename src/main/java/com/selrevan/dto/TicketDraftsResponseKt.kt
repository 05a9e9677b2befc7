@file:JvmName("TicketDraftsResponseKt")

package com.selrevan.dto

import com.selrevan.entity.BSTicket

/**
 * Each ticket is converted without an id map, so received live ids stay unchanged.
 */
internal fun converter( dto : TicketDraftsResponse ) : List<BSTicket> {
    return dto.tickets.map{convert(it)}
}
