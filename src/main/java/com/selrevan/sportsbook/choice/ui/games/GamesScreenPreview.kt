/*
 * Screen with a fixed given state, no events and no-op actions; it matches GamesComponentStub but
 * is a named class.
 */
package com.selrevan.sportsbook.choice.ui.games

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class GamesScreenPreview(uiState: GamesViewState) : GamesScreen {
    override val viewState: Value<GamesViewState> = MutableValue(uiState)
    override val events: Flow<GamesEvent> = emptyFlow()
    override val actions: GamesScreen.Actions = object : GamesScreen.Actions {}
}
