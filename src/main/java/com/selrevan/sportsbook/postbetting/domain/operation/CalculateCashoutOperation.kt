/*
 * Contract for a suspending call that takes a batch of ticket numbers and returns cashout
 * calculations; the signature ties neither result count nor order to the input.
 */
package com.selrevan.sportsbook.postbetting.domain.operation

import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutCalculation
import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber

interface CalculateCashoutOperation {
    suspend operator fun invoke(ticketNumbers: List<TicketNumber>): List<CashoutCalculation>
}
