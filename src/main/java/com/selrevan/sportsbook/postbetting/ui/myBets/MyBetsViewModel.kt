/*
 * Holds the observable MyBets view state and handles tab selection from the dashboard actions by
 * sending a TabSelect event, then storing the chosen tab in the state.
 */
package com.selrevan.sportsbook.postbetting.ui.mybets

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.core.ui.architecture.SharedViewModel

/**
 * ViewModel for MyBets feature.
 */
class MyBetsViewModel : SharedViewModel<MyBetsViewState, MyBetsEvent>(), MyBetsDashBoardScreen.Actions {

    override val viewState: MutableValue<MyBetsViewState> = MutableValue(MyBetsViewState())

    override fun onTabSelected(index: Int) {
        // Index must be 0 to 2, so 1 gives SettledTickets and 3 throws
        // ArrayIndexOutOfBoundsException.
        val tab = MyBetsViewState.Tab.values()[index]
        sendEvent(MyBetsEvent.TabSelect(tab))
        viewState.value = viewState.value.copy(selectedTab = tab)
    }
}
