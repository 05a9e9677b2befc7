/*
 * Renders the settled-tickets tab: SettledTicketsUi subscribes to a screen component's view state,
 * takes its actions, and passes both to the stateless SettledTicketsContent, which draws the
 * shared TicketList. The preview builds a fixed state of ten Ticket.NIL entries for the
 * SettledTickets tab, wraps it in a stub and feeds it through that same content layer.
 */
package com.selrevan.sportsbook.postbetting.ui.myBets.settledtickets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.core.domain.PagedListState
import com.selrevan.gui.components.tooling.Showcase
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import com.selrevan.sportsbook.postbetting.ui.myBets.TicketList
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsViewState
import com.selrevan.sportsbook.postbetting.ui.settledtickets.SettledTicketsScreen
import com.selrevan.sportsbook.postbetting.ui.settledtickets.SettledTicketsScreenStub
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsActions
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsViewState

@Composable
internal fun SettledTicketsUi(component: SettledTicketsScreen, modifier: Modifier = Modifier) {
    // Delegated read of the subscribed state, so each new value from the component recomposes this
    // function with the updated tickets.
    val state: TicketsViewState by component.viewState.subscribeAsState()

    // Keyed on component, remember keeps one actions reference across recompositions and reads it
    // again only when a different component is passed in.
    val actions = remember(component) { component.actions }

    SettledTicketsContent(state, actions, modifier)
}

@Composable
private fun SettledTicketsContent(
    state: TicketsViewState,
    actions: TicketsActions,
    modifier: Modifier = Modifier,
) {
    TicketList(state, actions, modifier)
}

@Preview
@Composable
private fun SettledTicketsContentPreview() {
    val tab = MyBetsViewState.Tab.SettledTickets
    val tickets = buildList { repeat(10) { add(Ticket.NIL) } }
    // The preview state fixes the tab to SettledTickets, so TicketList gets the same tab value the
    // real settled screen would supply.
    val state = TicketsViewState(
        tab,
        PagedListState(pageSize = 0, nextPage = 0, hasReachedEnd = false, data = tickets, null, false)
    )

    // The stub lets the preview take state and actions from viewState and actions through
    // subscribeAsState, the same way the real screen does.
    val stub = SettledTicketsScreenStub(state)
    val _state: TicketsViewState by stub.viewState.subscribeAsState()
    val _actions = stub.actions

    Showcase {
        SettledTicketsContent(_state, _actions, Modifier.fillMaxSize())
    }
}
