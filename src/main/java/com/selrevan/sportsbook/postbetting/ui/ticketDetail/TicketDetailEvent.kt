/*
 * Sealed event base tied to TicketDetailViewState, with no subtypes declared.
 */
package com.selrevan.sportsbook.postbetting.ui.ticketDetail

import com.selrevan.core.ui.architecture.Event

sealed class TicketDetailEvent : Event<TicketDetailViewState>()
