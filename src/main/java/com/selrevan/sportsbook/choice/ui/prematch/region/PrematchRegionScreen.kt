/*
 * Declares what the region screen UI consumes. It gets an observable view state, a flow of events
 * and one Actions object. Actions merges the time-filter, market-filter, offer-list and breadcrumb
 * handlers and adds back navigation and filter clearing. The component and the preview both
 * implement this contract.
 */
package com.selrevan.sportsbook.choice.ui.prematch.region

import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import com.selrevan.sportsbook.choice.ui.prematch.BreadcrumbActions
import com.selrevan.sportsbook.choice.ui.prematch.OfferListActions
import com.selrevan.sportsbook.choice.ui.prematch.OfferMarketFilterActions
import com.selrevan.sportsbook.choice.ui.prematch.OfferTimeFilterActions
import com.selrevan.sportsbook.choice.ui.prematch.PrematchScreen
import kotlinx.coroutines.flow.Flow

interface PrematchRegionScreen: AnticorruptionComponent, PrematchScreen {

    val viewState: Value<PrematchRegionViewState>

    val actions: Actions

    val events: Flow<PrematchRegionEvent>

    interface Actions :
        OfferTimeFilterActions,
        OfferMarketFilterActions,
        OfferListActions,
        BreadcrumbActions {
        fun onNavigateBackClick()
        fun onClearFilter()
    }
}

/**
 * Builds a preview from a default-constructed view state, so it shows whatever
 * PrematchRegionViewState's defaults are.
 */
fun PrematchRegionScreenPreviewDefault() = PrematchRegionScreenPreview(
    uiState = PrematchRegionViewState()
)
