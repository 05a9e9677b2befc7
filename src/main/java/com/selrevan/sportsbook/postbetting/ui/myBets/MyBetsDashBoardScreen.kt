/*
 * Declares what the My Bets dashboard exposes to its UI: observable view state, a tab action, one
 * screen per tab and a flow of outgoing events. The real component and the stub both implement it.
 */
package com.selrevan.sportsbook.postbetting.ui.mybets

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.GeneralNavigationChild
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import com.selrevan.sportsbook.postbetting.ui.activetickets.ActiveTicketsScreen
import com.selrevan.sportsbook.postbetting.ui.ecoupons.ECouponsScreen
import com.selrevan.sportsbook.postbetting.ui.settledtickets.SettledTicketsScreen
import kotlinx.coroutines.flow.Flow

interface MyBetsDashBoardScreen : AnticorruptionComponent, MyBetsScreen, GeneralNavigationChild {
    val viewState: Value<MyBetsViewState>

    val actions: Actions

    val activeTicketsScreen: ActiveTicketsScreen

    val settledTicketsScreen: SettledTicketsScreen

    val eCouponsScreen: ECouponsScreen

    val events: Flow<MyBetsEvent>

    /**
     * The empty default body lets an implementer pass an object with no overrides, so selecting a
     * tab does nothing there.
     */
    interface Actions {
        fun onTabSelected(index: Int) {
        }
    }
}
