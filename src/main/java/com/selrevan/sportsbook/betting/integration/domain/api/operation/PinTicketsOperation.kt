/*
 * Declares a suspending operation that callers invoke like a function with ticket numbers, getting
 * back a list of PinTicketsError.
 */
package com.selrevan.sportsbook.betting.integration.domain.api.operation

import com.selrevan.sportsbook.betting.integration.domain.entity.PinTicketsError

interface PinTicketsOperation {

    suspend operator fun invoke(ticketNumbers: List<String>): List<PinTicketsError>
}
