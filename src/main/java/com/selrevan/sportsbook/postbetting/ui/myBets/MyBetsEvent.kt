/*
 * Defines the closed set of events the MyBets feature emits, each typed to MyBetsViewState; some
 * carry a tab or ticket data, while login and dashboard navigation carry nothing.
 */
package com.selrevan.sportsbook.postbetting.ui.mybets

import com.selrevan.core.ui.architecture.Event

/**
 * Events for MyBets feature.
 */
sealed class MyBetsEvent : Event<MyBetsViewState>() {

    data class TabSelect(val tab: MyBetsViewState.Tab) : MyBetsEvent()

    data class OpenTicketDetail(val ticketNumber: String) : MyBetsEvent()

    data class OpenCashout(
        val ticketNumber: String,
        val isPermitted: Boolean,
        val cashoutValue: String,
        val isDeposit: Boolean
    ) : MyBetsEvent()

    data object OpenLogin : MyBetsEvent()

    data object OpenDashboard : MyBetsEvent()
}
