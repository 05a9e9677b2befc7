/*
 * Contract of the prematch league screen: observable view state, an event flow, and an action set
 * that combines time, market, list and breadcrumb handlers with clearing filters, going back and
 * toggling the league favourite.
 */
package com.selrevan.sportsbook.choice.ui.prematch.league

import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import com.selrevan.sportsbook.choice.ui.prematch.BreadcrumbActions
import com.selrevan.sportsbook.choice.ui.prematch.OfferListActions
import com.selrevan.sportsbook.choice.ui.prematch.OfferMarketFilterActions
import com.selrevan.sportsbook.choice.ui.prematch.OfferTimeFilterActions
import com.selrevan.sportsbook.choice.ui.prematch.PrematchScreen
import kotlinx.coroutines.flow.Flow

interface PrematchLeagueScreen : AnticorruptionComponent, PrematchScreen {

    val viewState: Value<PrematchLeagueViewState>
    val actions: Actions
    val events: Flow<PrematchLeagueEvent>

    interface Actions : OfferTimeFilterActions, OfferMarketFilterActions, OfferListActions, BreadcrumbActions {

        fun onClearFilter()
        fun onNavigateBackClick()
        fun toggleLeagueFavourite(favourite: Boolean)
    }
}

/**
 * Builds a preview instance from a default view state, with no view model or component involved.
 */
fun PrematchLeagueScreenPreviewDefault(): PrematchLeagueScreenPreview {
    return PrematchLeagueScreenPreview(
        uiState = PrematchLeagueViewState(),
    )
}
