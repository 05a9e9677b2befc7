/*
 * Supplies a static My Bets dashboard with no view model or Koin, holding a fixed view state and
 * stub children. Actions do nothing and no events are emitted.
 */
package com.selrevan.sportsbook.postbetting.ui.mybets

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.sportsbook.postbetting.ui.activetickets.ActiveTicketsScreen
import com.selrevan.sportsbook.postbetting.ui.activetickets.ActiveTicketsScreenStub
import com.selrevan.sportsbook.postbetting.ui.ecoupons.ECouponsScreen
import com.selrevan.sportsbook.postbetting.ui.ecoupons.ECouponsScreenStub
import com.selrevan.sportsbook.postbetting.ui.ecoupons.ECouponsViewState
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsViewState.Tab
import com.selrevan.sportsbook.postbetting.ui.settledtickets.SettledTicketsScreen
import com.selrevan.sportsbook.postbetting.ui.settledtickets.SettledTicketsScreenStub
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class MyBetsDashBoardScreenStub(
    viewState: MyBetsViewState = MyBetsViewState()
) : MyBetsDashBoardScreen {

    /**
     * Nothing in this class writes to the MutableValue, so observers see only the constructor's
     * state.
     */
    override val viewState: Value<MyBetsViewState> = MutableValue(viewState)

    /**
     * Relies on the interface's empty default for onTabSelected.
     */
    override val actions: MyBetsDashBoardScreen.Actions = object : MyBetsDashBoardScreen.Actions {}

    /**
     * Completes without emitting, so collectors of events finish right away.
     */
    override val events: Flow<MyBetsEvent> = emptyFlow()

    /**
     * Each ticket stub is built with its own tab in TicketsViewState, so the two ticket lists can
     * be told apart when rendered.
     */
    override val activeTicketsScreen: ActiveTicketsScreen = ActiveTicketsScreenStub(
        TicketsViewState(Tab.ActiveTickets)
    )

    override val settledTicketsScreen: SettledTicketsScreen = SettledTicketsScreenStub(
        TicketsViewState(Tab.SettledTickets)
    )

    override val eCouponsScreen: ECouponsScreen = ECouponsScreenStub(
        ECouponsViewState()
    )
}
