/*
 * Contract for the settled tickets tab: actions the UI invokes, an observable TicketsViewState and
 * a flow of SettledTicketsEvent navigation requests.
 */
package com.selrevan.sportsbook.postbetting.ui.settledtickets

import com.arkivanov.decompose.value.Value
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsTabScreen
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsActions
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsViewState
import kotlinx.coroutines.flow.Flow

interface SettledTicketsScreen : MyBetsTabScreen {
    val actions: TicketsActions
    val viewState: Value<TicketsViewState>
    val events: Flow<SettledTicketsEvent>
}
