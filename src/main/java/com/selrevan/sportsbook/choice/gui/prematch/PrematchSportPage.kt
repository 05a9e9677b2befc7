/*
 * Renders the prematch sport screen by subscribing to the component's view state and tab
 * navigation, and wrapping everything in a time filter box whose filter and date callbacks go to
 * the component's actions. A progress indicator shows while the sport name or favourite flag is
 * still loading. After that, the active tab child decides whether the regions page or the events
 * page is shown. Both pages get the same lazy list state and a shared header block built by
 * CommonContent, which sends favourite toggles and tab clicks back through the same actions.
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
import com.selrevan.app.SharedRes
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateLoading
import com.selrevan.design.components.layout.ToggleGroup
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.StsTheme
import com.selrevan.gui.filter.TimeFilterBox
import com.selrevan.gui.filter.canTimeFilterScroll
import com.selrevan.sportsbook.choice.gui.prematch.components.HeaderLabel
import com.selrevan.sportsbook.choice.gui.prematch.components.LabelSize
import com.selrevan.sportsbook.choice.gui.prematch.components.PrematchProgressIndicator
import com.selrevan.sportsbook.choice.gui.prematch.sportScreenTabs.PrematchSportEventsPage
import com.selrevan.sportsbook.choice.gui.prematch.sportScreenTabs.PrematchSportRegionsPage
import com.selrevan.sportsbook.choice.ui.prematch.sport.PrematchSportComponent
import com.selrevan.sportsbook.choice.ui.prematch.sport.PrematchSportScreen
import com.selrevan.sportsbook.choice.ui.prematch.sport.PrematchSportViewState
import com.selrevan.sportsbook.choice.ui.prematch.sport.sportEvents.PrematchSportSportEventsComponent
import com.selrevan.sportsbook.choice.ui.prematch.sport.sportRegions.PrematchSportSportRegionsComponent

@Composable
fun PrematchSportPage(
    component: PrematchSportComponent,
    modifier: Modifier = Modifier,
) {
    val uiState by component.viewState.subscribeAsState()
    val tabSlot by component.tabNavigation.subscribeAsState()
    // Keyed on the component, so the method references passed below always target the current
    // component's actions.
    val actions = remember(component) { component.actions }
    // The same LazyListState object goes to whichever tab page is shown, and it is also read to
    // compute canScroll.
    val listState = rememberLazyListState()
    // derivedStateOf only notifies readers when the boolean result changes, so scrolling does not
    // recompose TimeFilterBox on every frame.
    val canScroll by remember { derivedStateOf { listState.canTimeFilterScroll() } }

    StsTheme {
        Surface(
            modifier = modifier.fillMaxSize(),
            color = StsTheme.colors.background,
        ) {
            TimeFilterBox(
                modifier = Modifier,
                state = uiState.timeFilterState,
                canScroll = canScroll,
                onFilterSelect = actions::onTimeFilterSelect,
                onDateSelect = actions::onTimeFilterDateSelector,
            ) {
                // Only StateLoading counts as loading; any other state of the name or favourite
                // falls through to the tab content.
                val isLoading = uiState.sportName is StateLoading ||
                    uiState.sportFavourite is StateLoading
                when {
                    isLoading -> PrematchProgressIndicator()
                    else -> {
                        // When there is no active child yet, or the child is neither tab type,
                        // nothing is drawn inside the filter box.
                        when (val tabInstance = tabSlot.child?.instance) {
                            is PrematchSportSportRegionsComponent -> {
                                PrematchSportRegionsPage(
                                    component = tabInstance,
                                    state = listState,
                                    commonContent = {  // header + toggle group
                                        CommonContent(uiState, actions)
                                    },
                                )
                            }

                            is PrematchSportSportEventsComponent -> {
                                // Unlike the regions tab, the events tab adds 24dp of bottom
                                // padding under the shared header.
                                PrematchSportEventsPage(
                                    component = tabInstance,
                                    state = listState,
                                    commonContent = { // header + toggle group
                                        CommonContent(
                                            uiState,
                                            actions,
                                            Modifier.padding(bottom = 24.dp),
                                        )
                                    },
                                )
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun CommonContent(
    state: PrematchSportViewState,
    actions: PrematchSportScreen.Actions,
    modifier: Modifier = Modifier,
) {
    // The label order must match the order of state.tabs, because the selected index is looked up
    // in state.tabs and toggle indexes are mapped back through it.
    val tabLabels = listOf(
        sharedString(SharedRes.strings.prematch_sport_leagues_label),
        sharedString(SharedRes.strings.prematch_sport_events_label),
    )

    // Recomputed only when tabs or selectedTab change. For tabs [regions, events] with events
    // selected this gives 1, and it gives -1 if selectedTab is not in the list.
    val selectedIndex = remember(
        state.tabs,
        state.selectedTab
    ) { state.tabs.indexOf(state.selectedTab) }
    // Null unless the favourite state holds loaded content.
    val isFavourite = (state.sportFavourite as? StateContent<Boolean>)?.item

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The name falls back to an empty string when it is not loaded content. The favourite
        // callback ignores the new value it receives and passes the current flag to
        // toggleSportFavourite, and it does nothing while that flag is null.
        HeaderLabel(
            text = (state.sportName as? StateContent<String>)?.item ?: "",
            modifier = Modifier.padding(horizontal = 16.dp),
            isFavorite = isFavourite,
            labelSize = LabelSize.H1,
            onFavoriteChange = { _ ->
                if (isFavourite != null) actions.toggleSportFavourite(isFavourite)
            }
        )

        // getOrNull drops any index outside state.tabs, so an out-of-range selection never reaches
        // onTabClick.
        ToggleGroup(
            toggles = tabLabels,
            selectedTabIndex = selectedIndex,
            modifier = Modifier.padding(horizontal = 16.dp),
            light = false,
            onSelect = { index -> state.tabs.getOrNull(index)?.let(actions::onTabClick) }
        )
    }
}
