/*
 * Defines the prematch sport events screen's contract: observers read state from the Value
 * viewState, collect one-off events from the events Flow and send user input through actions.
 */
package com.selrevan.sportsbook.choice.ui.prematch.sport.sportEvents

import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import com.selrevan.sportsbook.choice.ui.prematch.OfferListActions
import com.selrevan.sportsbook.choice.ui.prematch.OfferMarketFilterActions
import kotlinx.coroutines.flow.Flow

interface PrematchSportEventsScreen : AnticorruptionComponent {
    val viewState: Value<PrematchSportEventsViewState>
    val events: Flow<PrematchSportEventsEvent>
    val actions: Actions

    /**
     * Adds onClearFilter to the shared market-filter and offer-list actions.
     */
    interface Actions : OfferMarketFilterActions, OfferListActions {
        fun onClearFilter()
    }
}

/**
 * Builds a preview from the all-default view state, so every UiState field is StateLoading.
 */
internal fun PrematchSportEventsScreenPreviewDefault(): PrematchSportEventsScreenPreview =
    PrematchSportEventsScreenPreview(PrematchSportEventsViewState())
