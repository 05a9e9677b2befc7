/*
 * Describes what the active-tickets tab offers its UI: an observable ticket-list state, the
 * actions it accepts, and a flow of one-off events.
 */
package com.selrevan.sportsbook.postbetting.ui.activetickets

import com.arkivanov.decompose.value.Value
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsTabScreen
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsActions
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsViewState
import kotlinx.coroutines.flow.Flow

interface ActiveTicketsScreen : MyBetsTabScreen {
    val viewState: Value<TicketsViewState>
    val actions: TicketsActions
    val events: Flow<ActiveTicketsEvent>
}
