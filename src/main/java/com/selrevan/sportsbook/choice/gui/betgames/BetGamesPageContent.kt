/*
 * Connects a component to the page composable by passing its actions to BetGamesPageImpl along
 * with the current view state and event. It holds State holders rather than plain values.
 */
package com.selrevan.sportsbook.choice.gui.betgames

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.selrevan.sportsbook.choice.ui.betgames.BetGamesComponent
import com.selrevan.sportsbook.choice.ui.betgames.BetGamesEvent
import com.selrevan.sportsbook.choice.ui.betgames.BetGamesViewState

internal class BetGamesPageContent(
    private val component: BetGamesComponent,
    private val viewState: State<BetGamesViewState>,
    private val event: State<BetGamesEvent?>,
) {

    @Composable
    operator fun invoke() {
        // Reading .value here, during composition, subscribes this call to both states, so a
        // change to either one recomposes the page with the new values.
        BetGamesPageImpl(
            viewState = viewState.value,
            actions = component.actions,
            event = event.value,
        )
    }
}
