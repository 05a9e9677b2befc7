/*
 * Defines the events the e-coupons screen emits: open one ticket's detail by its number, or open
 * the dashboard.
 */
package com.selrevan.sportsbook.postbetting.ui.ecoupons

import com.selrevan.core.ui.architecture.Event

sealed class ECouponsEvents : Event<ECouponsViewState>() {
    data class TicketDetailOpen(val ticketNumber: String) : ECouponsEvents()
    data object OpenDashboard : ECouponsEvents()
}
