/*
 * Fixed SettledTicketsScreen with a constant state and no events, built without a view model.
 */
package com.selrevan.sportsbook.postbetting.ui.settledtickets

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsViewState
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsActions
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class SettledTicketsScreenStub(
    viewState: TicketsViewState = TicketsViewState(MyBetsViewState.Tab.SettledTickets),
) : SettledTicketsScreen {
    /**
     * Nothing updates this MutableValue, so observers only ever see the initial state.
     */
    override val viewState: Value<TicketsViewState> = MutableValue(viewState)
    /**
     * Empty anonymous object, so calls run whatever TicketsActions itself defines.
     */
    override val actions: TicketsActions = object : TicketsActions {}
    /**
     * Completes without emitting, so no navigation event is ever produced.
     */
    override val events: Flow<SettledTicketsEvent> = emptyFlow()
}
