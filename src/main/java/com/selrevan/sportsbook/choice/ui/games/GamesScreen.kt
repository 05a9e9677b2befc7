/*
 * Contract the games UI renders against: observable state, a one-off event stream and user
 * actions.
 */
package com.selrevan.sportsbook.choice.ui.games

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.games.GamesNavigationChild
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import kotlinx.coroutines.flow.Flow

interface GamesScreen : AnticorruptionComponent, GamesNavigationChild {
    val viewState: Value<GamesViewState>
    val events: Flow<GamesEvent>

    val actions: Actions

    /**
     * Every action defaults to doing nothing, so implementers override only the ones they handle.
     */
    interface Actions {
        fun onScrollToTop() = Unit
        fun onVirtualSports() = Unit
        fun onBetGames() = Unit
        fun onTwain() = Unit
    }
}

/**
 * Preview screen built with a default state.
 */
fun GamesScreenPreviewDefault() = GamesScreenPreview(uiState = GamesViewState())
