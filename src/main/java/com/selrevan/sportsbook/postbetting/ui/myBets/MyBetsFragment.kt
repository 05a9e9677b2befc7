/*
 * Hosts the my-bets dashboard: the fragment builds a MyBetsDashBoardComponent from the given
 * ComponentContext, starting on the ActiveTickets tab, and renders that component through
 * MyBetsPage. Events from the component reach handleMyBetsEvent, which only logs them.
 */
package com.selrevan.sportsbook.postbetting.ui.myBets

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.ComponentContext
import com.selrevan.core.anticorruption.AnticorruptionComponentFragment
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsDashBoardComponent
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsEvent
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsViewState
import timber.log.Timber

internal class MyBetsFragment :
    AnticorruptionComponentFragment<MyBetsDashBoardComponent>() {
    override fun getComponent(componentContext: ComponentContext): MyBetsDashBoardComponent{
        return MyBetsDashBoardComponent(
            componentContext,
            MyBetsViewState.Tab.ActiveTickets,
            ::handleMyBetsEvent
        )
    }
    /**
     * Passed by reference as the component's event callback; it writes each event to the debug log
     * and changes no state.
     */
    private fun handleMyBetsEvent(event:MyBetsEvent){
        Timber.d("Event received: $event")
    }
    @Composable
    override fun SetContent() {

        MyBetsPage(component)
    }
}
