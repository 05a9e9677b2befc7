/*
 * Shows the prematch sport events page by reading the component's view state and handing its
 * market, offer and selected odds to FilteredOfferSection, with the caller's common content as the
 * list header.
 */
package com.selrevan.sportsbook.choice.gui.prematch.sportScreenTabs

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.sportsbook.choice.gui.prematch.components.FilteredOfferSection
import com.selrevan.sportsbook.choice.ui.prematch.sport.sportEvents.PrematchSportSportEventsComponent

/**
 * Callers may pass their own LazyListState to own the scroll position; otherwise one is remembered
 * here.
 */
@Composable
fun PrematchSportEventsPage(
    component: PrematchSportSportEventsComponent,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    commonContent: @Composable () -> Unit
) {
    // Each new viewState value recomposes this function, so the section always shows the latest
    // market, offer and odds.
    val viewState by component.viewState.subscribeAsState()
    // Keyed on component, so the same actions reference survives recompositions and is replaced
    // only when the component changes.
    val actions = remember(component) { component.actions }

    // The actions object serves both as the market filter actions and the offer list actions.
    FilteredOfferSection(
        market = viewState.market,
        offer = viewState.offer,
        selectedOdds = viewState.selectedOdds,
        actions,
        actions,
        onClearFilter = actions::onClearFilter,
        listState = state,
        modifier = modifier,
        headerItem = commonContent
    )
}
