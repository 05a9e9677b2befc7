/*
 * Converts a cashout calculation into a Cashout, turning a null ticket number or gross value into
 * an empty string and a null permission flag into false.
 */
package com.selrevan.sportsbook.postbetting.ui.mapping

import com.selrevan.sportsbook.postbetting.integration.domain.entity.Cashout
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutCalculation
import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber

fun CashoutCalculation.toCashout(): Cashout = Cashout(
    ticketNumber = TicketNumber(ticketNumber ?: ""),
    cashoutPermitted = this.isPermitted == true,
    valueBrutto = this.valueBrutto ?: "",
    value = this.valueBrutto ?: "",
)
