/*
 * Builds a GamesScreen that shows a fixed state, never emits events and keeps every action at its
 * no-op default, so it runs without a view model.
 */
package com.selrevan.sportsbook.choice.ui.games

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

fun GamesComponentStub(
    viewState: GamesViewState = GamesViewState(),
): GamesScreen = object : GamesScreen {
    override val viewState: Value<GamesViewState> = MutableValue(viewState)
    override val events: Flow<GamesEvent> = emptyFlow()
    override val actions: GamesScreen.Actions = object : GamesScreen.Actions {}
}
