/*
 * Events sent out of the finance operations screen, typed over its view state; the only one
 * carries a ticket number.
 */
package com.selrevan.sportsbook.postbetting.ui.finaoperations

import com.selrevan.core.ui.architecture.Event

sealed class FinanceOperationsEvents : Event<FinanceOperationsViewState>() {

    data class TicketDetailOpen(val ticketNumber: String) : FinanceOperationsEvents()
}
