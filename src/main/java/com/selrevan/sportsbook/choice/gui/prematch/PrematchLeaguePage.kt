/*
 * Renders the prematch league screen from a component's view state. It subscribes to that state
 * and wraps everything in a time filter box. Inside the box it shows either a progress indicator
 * or the filtered offer list, headed by breadcrumbs and the league name with a favourite toggle.
 * User events go back to the component's actions. One lazy list state is shared by the offer list
 * and the time filter, so the filter can react to list scrolling.
 */
package com.selrevan.sportsbook.choice.gui.prematch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.contentOrNull
import com.selrevan.design.theme.StsTheme
import com.selrevan.gui.components.layout.Breadcrumbs
import com.selrevan.gui.filter.TimeFilterBox
import com.selrevan.gui.filter.canTimeFilterScroll
import com.selrevan.sportsbook.choice.gui.prematch.components.FilteredOfferSection
import com.selrevan.sportsbook.choice.gui.prematch.components.HeaderLabel
import com.selrevan.sportsbook.choice.gui.prematch.components.LabelSize
import com.selrevan.sportsbook.choice.gui.prematch.components.PrematchProgressIndicator
import com.selrevan.sportsbook.choice.ui.prematch.league.PrematchLeagueComponent

@Composable
fun PrematchLeaguePage(
    component: PrematchLeagueComponent,
    modifier: Modifier = Modifier
) {
    val uiState by component.viewState.subscribeAsState()
    // Keyed on the component, so the actions object is read again only when a different component
    // is passed in.
    val actions = remember(component) {
        component.actions
    }

    val state = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the result of canTimeFilterScroll flips,
    // not on every scroll offset change.
    val canScroll by remember {
        derivedStateOf { state.canTimeFilterScroll() }
    }

    // contentOrNull yields null for any state that holds no content. The value is recomputed only
    // when the breadcrumbs state object changes.
    val breadcrumbs = remember(uiState.breadcrumbs) {
        uiState.breadcrumbs.contentOrNull()
    }
    // This stays null until the favourite state holds content.
    val isFavourite = remember(uiState.leagueFavourite) {
        uiState.leagueFavourite.contentOrNull()
    }

    StsTheme {
        Surface(
            modifier = modifier.fillMaxSize(),
            color = StsTheme.colors.background
        ) {
            TimeFilterBox(
                state = uiState.timeFilterState,
                canScroll = canScroll,
                onFilterSelect = actions::onTimeFilterSelect,
                onDateSelect = actions::onTimeFilterDateSelector,
            ) {
                // The spinner replaces the whole offer section while any of the three header
                // inputs is loading. Market and offer states are not checked here and are passed
                // on as they are.
                if (uiState.leagueName is StateLoading || uiState.breadcrumbs is StateLoading || uiState.leagueFavourite is StateLoading) {
                    PrematchProgressIndicator()
                } else {
                    // The same actions object serves as both market filter actions and offer
                    // actions, so it must implement both types.
                    FilteredOfferSection(
                        market = uiState.market,
                        offer = uiState.offer,
                        selectedOdds = uiState.selectedOdds,
                        marketFilterActions = actions,
                        offerActions = actions,
                        onClearFilter = actions::onClearFilter,
                        listState = state,
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // A null list and an empty list both skip the breadcrumbs, so the
                            // header starts directly with the league name.
                            if (!breadcrumbs.isNullOrEmpty()) {
                                Breadcrumbs(
                                    breadcrumbs,
                                    actions::onBreadcrumb,
                                    modifier = Modifier.padding(top = 24.dp)
                                )
                            }
                            // A missing name shows as empty text. Tapping the favourite does
                            // nothing while isFavourite is null. Otherwise the current value, not
                            // its negation, is passed to toggleLeagueFavourite.
                            HeaderLabel(
                                text = uiState.leagueName.contentOrNull() ?: "",
                                modifier = Modifier.padding(horizontal = 16.dp),
                                isFavorite = isFavourite,
                                labelSize = LabelSize.H1,
                                onFavoriteChange = { isFavourite?.let { actions.toggleLeagueFavourite(it) } })
                        }
                    }
                }
            }
        }
    }
}
