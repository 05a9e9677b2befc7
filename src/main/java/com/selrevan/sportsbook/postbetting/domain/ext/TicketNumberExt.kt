/*
 * Wraps a string as a TicketNumber, passing the receiver unchanged.
 */
package com.selrevan.sportsbook.postbetting.domain.ext

import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber

fun String.asTicketNumber() = TicketNumber(this)
