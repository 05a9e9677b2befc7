/*
 * Defines what the virtual sport screen exposes to its UI: observable state, an actions handler, a
 * flow of one-off events, and separate web view screens for the stream and the stats. Its super
 * interfaces place it in games navigation and the anticorruption component layer.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.components.webview.WebViewScreen
import com.selrevan.app.integration.ui.navigation.games.GamesNavigationChild
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportMarketItem
import com.selrevan.sportsbook.choice.ui.CommonNavigationActions
import kotlinx.coroutines.flow.Flow

interface VirtualSportScreen : AnticorruptionComponent, GamesNavigationChild {
    val viewState: Value<VirtualSportViewState>
    val actions: Actions
    val events: Flow<VirtualSportEvent>
    val streamComponent: WebViewScreen
    val statsComponent: WebViewScreen

    /**
     * Every handler has an empty default body, so an implementer overrides only the ones it uses.
     * Chip filtering over market items comes from the inherited actions.
     */
    interface Actions : ChipFilterViewModelActions<VirtualSportMarketItem, VirtualSportMarketItem>,
        CommonNavigationActions {
        fun onTabSelect(tab: VirtualSportViewState.VirtualSportTab) {}
        fun onProductMenuSelect(menu: VirtualSportViewState.VirtualSportProductMenu) {}
        /**
         * Selects a queue tab by its round number, not by a tab object.
         */
        fun onQueueTabSelect(round: Long) {}
        fun onMatchtileStats(matchtile: VirtualSportViewState.VirtualSportMatchtile) {}
        fun onMatchtileOddSelect(odd: Odd) {}
        fun onNavigateToOdd(id: Long) {}
        fun onWelcomeModalConfirmed() {}
        fun onHideStats() {}
        fun onSeasonStatsClick() {}
        fun onShowVideo() {}
        fun onRefresh() {}
    }
}
