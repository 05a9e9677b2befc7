/*
 * Lists what the active-tickets screen can ask its parent to do: open the dashboard or login, show
 * one ticket by its number, or start a cashout with a deposit flag.
 */
package com.selrevan.sportsbook.postbetting.ui.activetickets

import com.selrevan.core.ui.architecture.Event
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Cashout
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsViewState

sealed class ActiveTicketsEvent : Event<TicketsViewState>() {
    data object OpenDashboard: ActiveTicketsEvent()
    data object OpenLogin: ActiveTicketsEvent()
    data class TicketDetailOpen(val ticketNumber: String): ActiveTicketsEvent()
    data class OnCashoutOpen(val cashout: Cashout, val isDeposit: Boolean) : ActiveTicketsEvent()
}
