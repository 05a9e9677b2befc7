/*
 * Renders the prematch page for one region from a component's view state. The time filter wraps
 * either a progress indicator or a filtered offer list whose header shows breadcrumbs and the
 * region name. The component's actions object receives user input from the time filter,
 * breadcrumbs, market filter and offers. One lazy list state is shared: the offer section scrolls
 * it, and the time filter reads whether it can scroll.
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
import com.selrevan.sportsbook.choice.ui.prematch.region.PrematchRegionComponent

@Composable
fun PrematchRegionPage(
    component: PrematchRegionComponent,
    modifier: Modifier = Modifier
) {
    // Reading state.value inside the nested lambdas below makes each lambda recompose when the
    // component publishes a new state.
    val state = component.viewState.subscribeAsState()
    // Kept per component so the method references handed to children stay the same object across
    // recompositions.
    val actions = remember(component) { component.actions }

    val scrollState = rememberLazyListState()
    // derivedStateOf notifies only when the boolean flips, not on every scroll offset change, so
    // the filter box does not recompose while the list scrolls.
    val canScroll by remember { derivedStateOf { scrollState.canTimeFilterScroll() } }
    // Recomputed only when a new breadcrumbs state arrives; it is null while that state holds no
    // content.
    val breadcrumbs = remember(state.value.breadcrumbs) { state.value.breadcrumbs.contentOrNull() }

    StsTheme {
        Surface(
            modifier = modifier.fillMaxSize(),
            color = StsTheme.colors.background
        ) {
            TimeFilterBox(
                state = state.value.timeFilterState,
                canScroll = canScroll,
                onFilterSelect = actions::onTimeFilterSelect,
                onDateSelect = actions::onTimeFilterDateSelector
            ) {
                // Both region name and breadcrumbs must leave loading before offers appear, so the
                // header is never drawn half loaded.
                val loading = state.value.regionName is StateLoading || state.value.breadcrumbs is StateLoading
                if (loading) {
                    PrematchProgressIndicator()
                } else {
                    FilteredOfferSection(
                        market = state.value.market,
                        offer = state.value.offer,
                        selectedOdds = state.value.selectedOdds,
                        marketFilterActions = actions,
                        offerActions = actions,
                        onClearFilter = actions::onClearFilter,
                        listState = scrollState
                    ) {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Skips the row both when breadcrumbs have no content and when the
                            // list is empty.
                            if (!breadcrumbs.isNullOrEmpty()) {
                                Breadcrumbs(
                                    items = breadcrumbs,
                                    modifier = Modifier.padding(top = 24.dp),
                                    onClick = actions::onBreadcrumb
                                )
                            }
                            // A region name without content shows as an empty label rather than
                            // blocking the header.
                            HeaderLabel(
                                text = state.value.regionName.contentOrNull().orEmpty(),
                                modifier = Modifier.padding(horizontal = 16.dp),
                                labelSize = LabelSize.H1
                            )
                        }
                    }
                }
            }
        }
    }
}
