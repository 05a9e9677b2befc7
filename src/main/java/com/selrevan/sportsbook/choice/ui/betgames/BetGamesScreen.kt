/*
 * Defines what the bet games screen offers its host: an observable view state, the user actions
 * and a flow of one-off events. BetGamesComponent fulfils it by passing its view model as actions,
 * so that model must implement Actions.
 */
package com.selrevan.sportsbook.choice.ui.betgames

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.games.GamesNavigationChild
import com.selrevan.core.domain.network.VideoQuality
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.ui.CommonNavigationActions
import kotlinx.coroutines.flow.Flow

interface BetGamesScreen : AnticorruptionComponent, GamesNavigationChild {
    val viewState: Value<BetGamesViewState>

    val actions: Actions

    val events: Flow<BetGamesEvent>

    interface Actions : CommonNavigationActions {
        fun onFilterSelect(item: BetGamesViewState.OddsFilterItem)
        fun onProductMenuSelect(productMenuItemId: Long)
        fun onRedirect(url: String)
        fun onVideoQualityChanged(quality: VideoQuality?)

        // Actions with a Unit body are optional, and an implementer that does not override them
        // ignores the input. The remaining actions must be implemented.
        fun onWelcomeModalConfirmed() = Unit

        fun onOddSelect(odd: Odd) = Unit

        fun onTabSelect(tab: BetGamesViewState.BetGamesTab) = Unit

        fun onSoundToggled()
        fun onSoundSourceChanged(source: BetGamesViewState.BetGamesSound.BetGamesSoundSource)

        fun onNavigateToOdd(id: Long) = Unit

        fun onRefresh() = Unit
    }
}
