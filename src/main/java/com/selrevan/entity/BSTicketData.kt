/*
 * Wraps a list of tickets as one value object.
 */
package com.selrevan.entity

data class BSTicketData(val ticket: List<BSTicket>)
