/*
 * Renders the active-tickets tab by reading a screen component's view state and actions and
 * passing both to the shared TicketList. ActiveTicketsUi subscribes to the component,
 * ActiveTicketsContent is the stateless layer that draws the list, and the preview feeds that same
 * layer from a stub built around a fixed state.
 */
package com.selrevan.sportsbook.postbetting.ui.myBets.activetickets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.core.domain.PagedListState
import com.selrevan.gui.components.tooling.Showcase
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import com.selrevan.sportsbook.postbetting.ui.activetickets.ActiveTicketsScreen
import com.selrevan.sportsbook.postbetting.ui.activetickets.ActiveTicketsScreenStub
import com.selrevan.sportsbook.postbetting.ui.myBets.TicketList
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsViewState
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsActions
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsViewState

@Composable
internal fun ActiveTicketsUi(component: ActiveTicketsScreen, modifier: Modifier = Modifier) {
    // Subscribing turns the component's observable view state into Compose state, so each new
    // value recomposes this function and redraws the list.
    val state: TicketsViewState by component.viewState.subscribeAsState()

    // Actions are read from the component again on every recomposition rather than remembered.
    val actions = component.actions

    ActiveTicketsContent(state, actions, modifier)
}

@Suppress("RedundantModifier")
@Composable
private fun ActiveTicketsContent(state: TicketsViewState, actions: TicketsActions, modifier: Modifier = Modifier) {
    TicketList(state, actions, modifier)
}

@Preview
@Composable
private fun ActiveTicketsContentPreview() {
    val tab = MyBetsViewState.Tab.ActiveTickets
    // Ten identical Ticket.NIL entries give the preview a filled list of ten rows.
    val tickets = buildList { repeat(10) { add(Ticket.NIL) } }
    val state = TicketsViewState(
        tab,
        PagedListState(pageSize = 0, nextPage = 0, hasReachedEnd = false, data = tickets, null, false)
    )

    // The fixed state is wrapped in a stub so that the preview reads it through the same viewState
    // and actions path as the real screen.
    val stub = ActiveTicketsScreenStub(state)
    val _state: TicketsViewState by stub.viewState.subscribeAsState()
    val _actions = stub.actions

    Showcase {
        ActiveTicketsContent(_state, _actions, Modifier.fillMaxSize())
    }
}
