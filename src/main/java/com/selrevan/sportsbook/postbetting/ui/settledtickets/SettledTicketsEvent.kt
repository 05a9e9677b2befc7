/*
 * Navigation requests from the settled tickets screen: open a ticket's detail by its number, open
 * the dashboard, or open login.
 */
package com.selrevan.sportsbook.postbetting.ui.settledtickets

import com.selrevan.core.ui.architecture.Event
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsViewState

sealed class SettledTicketsEvent : Event<TicketsViewState>() {
    data class TicketDetailOpen(val ticketNumber: String) : SettledTicketsEvent()
    data object OpenDashboard : SettledTicketsEvent()
    data object OpenLogin : SettledTicketsEvent()
}
