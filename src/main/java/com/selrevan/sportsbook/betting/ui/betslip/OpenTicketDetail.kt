/*
 * Betslip event that names a ticket by its number and whether it is live.
 */
package com.selrevan.sportsbook.betting.ui.betslip

data class OpenTicketDetail(
    val ticketNumber: String,
    val isLive: Boolean,
) : BetslipEvent()
