/*
 * Renders the live sport page from a screen's view state. LiveSportPage subscribes to the screen's
 * state and hands it, with the screen's actions, to SportPageContent. SportPageContent shows
 * either a full-page error view or a lazy list of header, optional filter chips, league groups and
 * footer. User input never changes local state: favourite toggles, filter selection, league
 * collapse and refresh all go back through the Actions callbacks, and the next emitted view state
 * redraws the page.
 */
package com.selrevan.sportsbook.choice.gui.live.dashboard.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.contentOrNull
import com.selrevan.core.domain.model.configuration.valueObject.OpptyLiveFilterItem
import com.selrevan.design.components.layout.DefaultChip
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.components.tooling.translateOrEmpty
import com.selrevan.sportsbook.choice.gui.live.components.GeneralErrorView
import com.selrevan.sportsbook.choice.gui.live.components.LeagueExpandableList
import com.selrevan.sportsbook.choice.gui.prematch.components.HeaderLabel
import com.selrevan.sportsbook.choice.gui.prematch.components.LabelSize
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.sport.LiveSportScreen
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.sport.LiveSportViewState

import dev.icerock.moko.resources.desc.StringDesc

@Composable
fun LiveSportPage(
    screen: LiveSportScreen,
    modifier: Modifier = Modifier,
) {
    // Turns the screen's observable state into Compose state, so every new view state emitted by
    // the screen recomposes the page.
    val viewState by screen.viewState.subscribeAsState()
    // Keyed on screen, so the same actions reference is reused across recompositions and changes
    // only when a different screen is passed.
    val actions: LiveSportScreen.Actions = remember(screen) { screen.actions }
    SportPageContent(viewState, actions, modifier)
}

/**
 * Holds no state of its own beyond remembered derivations of viewState, so the shown page depends
 * only on the arguments.
 */
@Composable
fun SportPageContent(
    viewState: LiveSportViewState,
    actions: LiveSportScreen.Actions,
    modifier: Modifier = Modifier,
) {
    // Recomputed only when the data instance changes; an error replaces the whole list, header and
    // footer included.
    val isError = remember(viewState.data) { viewState.data is StateError }

    when {
        // Refresh is the only way out of the error view from here; the screen must emit non-error
        // data for the list to return.
        isError -> GeneralErrorView(
            modifier = Modifier.stsTestTag("liveSportError"),
            onRefresh = actions::refresh,
        )

        else -> LazyColumn(modifier.stsTestTag("liveSportContent")) {
            // Header
            item(key = "header") {
                SportHeader(
                    sportName = viewState.sportName,
                    isFavorite = viewState.isFavorite,
                    onFavoriteChange = actions::onSportFavoriteChange,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }

            // Oppty filter
            if (viewState.opptyFilterItems.isNotEmpty()) {
                item(key = "filter") {
                    OpptyChipFilter(
                        filters = viewState.opptyFilterItems,
                        selectedFilter = viewState.selectedFilterItem,
                        onSelect = actions::onOpptyFilterSelect,
                    )
                }
            }

            // League Groups
            viewState.data.contentOrNull()?.let { leagues ->
                items(leagues, key = { "group_${it.leagueId}" }) { group ->
                    val isExpanded = remember(group.leagueId, viewState.collapsedSets) {
                        // Leagues are expanded by default and collapsed only when their id is in
                        // collapsedSets. With collapsedSets {7}, league 7 renders collapsed and
                        // league 9 expanded. Keying on collapsedSets recomputes this whenever the
                        // set changes.
                        viewState.collapsedSets.contains(group.leagueId).not()
                    }
                    // The new expanded value from the list is ignored; each change toggles the
                    // league through the actions, so collapsedSets in the next view state decides
                    // what is shown.
                    LeagueExpandableList(
                        data = group,
                        isExpanded = isExpanded,
                        actions = actions,
                        selectedOdds = viewState.selectedOdds,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 8.dp),
                        selectedFilterItem = viewState.selectedFilterItem,
                        onExpandChange = { actions.toggleLeagueCollapse(group.leagueId) },
                        toggleFavourite = actions::toggleLeagueFavourite,
                    )
                }
            }

            // Footer
            item(key = "footer") { LiveSportPageFooter() }
        }
    }
}

@Composable
fun SportHeader(
    sportName: StringDesc?,
    isFavorite: Boolean,
    onFavoriteChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    HeaderLabel(
        text = sportName.translateOrEmpty(),
        modifier = modifier.stsTestTag("sportHeader"),
        isFavorite = isFavorite,
        labelSize = LabelSize.H2,
        onFavoriteChange = onFavoriteChange
    )
}

/**
 * A chip is highlighted when it equals selectedFilter, so a null selection highlights none. Items
 * are keyed by name, and Compose requires lazy keys to be unique, so two filters with the same
 * name in one list would fail.
 */
@Composable
fun OpptyChipFilter(
    filters: List<OpptyLiveFilterItem>,
    selectedFilter: OpptyLiveFilterItem?,
    onSelect: (OpptyLiveFilterItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // The 16dp content padding lines the chips up with the header's horizontal padding, and the
    // 24dp bottom padding separates the row from the league groups below.
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp)
            .stsTestTag("opptyChipFilter"),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start)
    ) {
        items(filters, key = { it.name }) { filterItem ->
            DefaultChip(
                selected = filterItem == selectedFilter,
                name = filterItem.name,
                onClick = { onSelect(filterItem) },
            )
        }
    }
}
