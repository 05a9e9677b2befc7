package com.selrevan.dto

import kotlinx.serialization.Serializable

/**
 * Decoded by kotlinx.serialization; tickets holds every ticket in the response.
 */
@Serializable
data class TicketDraftsResponse( val tickets : List<Ticket> )
