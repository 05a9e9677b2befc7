/*
 * Supplies an ActiveTicketsScreen that holds one given state and responds to nothing.
 */
package com.selrevan.sportsbook.postbetting.ui.activetickets

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsViewState
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsActions
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class ActiveTicketsScreenStub(
    viewState: TicketsViewState = TicketsViewState(listType = MyBetsViewState.Tab.ActiveTickets),
) : ActiveTicketsScreen {
    /**
     * Completes at once, so collectors never receive an event.
     */
    override val events: Flow<ActiveTicketsEvent> = emptyFlow()
    /**
     * Nothing updates this value after construction.
     */
    override val viewState: Value<TicketsViewState> = MutableValue<TicketsViewState>(viewState)
    /**
     * Overrides no member, so every TicketsActions member must have a default body.
     */
    override val actions: TicketsActions = object : TicketsActions {}
}
