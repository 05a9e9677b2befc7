/*
 * Declares what a prematch sport screen offers its UI: observable state, actions, a flow of
 * outgoing events and the tab slot. Every Actions method has an empty default body, so an
 * implementation overrides only the calls it handles. The time-filter actions come in through
 * OfferTimeFilterActions.
 */
package com.selrevan.sportsbook.choice.ui.prematch.sport

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import com.selrevan.sportsbook.choice.ui.prematch.OfferTimeFilterActions
import com.selrevan.sportsbook.choice.ui.prematch.PrematchScreen
import com.selrevan.sportsbook.choice.ui.prematch.sport.tab.PrematchSportTab
import com.selrevan.sportsbook.choice.ui.prematch.sport.tab.PrematchTabDestination
import kotlinx.coroutines.flow.Flow

interface PrematchSportScreen : AnticorruptionComponent, PrematchScreen {

    val viewState: Value<PrematchSportViewState>

    val actions: Actions

    val events: Flow<PrematchSportEvent>

    /**
     * The slot's configuration is a tab destination and its child is a PrematchSportTab, so the UI
     * renders whichever tab is active.
     */
    val tabNavigation: Value<ChildSlot<PrematchTabDestination, PrematchSportTab>>

    interface Actions : OfferTimeFilterActions {

        fun onNavigateBackClick() {}

        fun toggleSportFavourite(favourite: Boolean) {}

        fun onTabClick(tab: PrematchSportViewState.Companion.Tab) {}
    }
}

/**
 * Passes a default-constructed view state to PrematchSportScreenPreview for previews.
 */
fun PrematchSportScreenPreviewDefault() = PrematchSportScreenPreview(PrematchSportViewState())
