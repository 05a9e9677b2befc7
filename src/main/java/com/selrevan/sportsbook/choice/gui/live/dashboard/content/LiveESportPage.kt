/*
 * Renders the live e-sport page in Compose. LiveESportPage subscribes to the screen's view state
 * and passes it, along with the screen's actions, to ESportPageContent. ESportPageContent shows
 * either an error view with a refresh action or a lazy list. The list holds a header, an optional
 * filter row, one expandable group per loaded league, and a footer spacer. User events go back
 * through the action callbacks, and league expansion is derived from the view state, not held
 * locally.
 */
package com.selrevan.sportsbook.choice.gui.live.dashboard.content

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.contentOrNull
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.sportsbook.choice.gui.live.components.GeneralErrorView
import com.selrevan.sportsbook.choice.gui.live.components.LeagueExpandableList
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.esport.LiveESportScreen
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.esport.LiveESportViewState

@Composable
fun LiveESportPage(screen: LiveESportScreen, modifier: Modifier = Modifier) {
    val viewState by screen.viewState.subscribeAsState()
    // Keyed on screen, so the same actions reference is kept across recompositions and is replaced
    // only when a different screen is passed in.
    val actions = remember(screen) { 
        screen.actions
    }

    ESportPageContent(
        viewState = viewState,
        actions = actions,
        modifier = modifier
    )
}

@Composable
fun ESportPageContent(
    viewState: LiveESportViewState,
    actions: LiveESportScreen.Actions,
    modifier: Modifier = Modifier
) {
    // Recomputed only when data changes; a StateError replaces the whole list, header and filter
    // included.
    val isError = remember(viewState.data) {
        viewState.data is StateError
    }

    if (isError) {
        GeneralErrorView(
            modifier = Modifier.stsTestTag("liveESportError"),
            onRefresh = actions::refresh,
        )
    } else {
        LazyColumn(modifier = modifier.stsTestTag("liveESportContent")) {
            item(key = "header") {
                SportHeader(
                    sportName = viewState.sportName,
                    isFavorite = viewState.isFavorite,
                    onFavoriteChange = actions::onSportFavoriteChange,
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
            }
            // With no filter items the row and its "filter" key are left out entirely.
            if (viewState.opptyFilterItems.isNotEmpty()) {
                item(key = "filter") {
                    OpptyChipFilter(
                        filters = viewState.opptyFilterItems,
                        selectedFilter = viewState.selectedFilterItem,
                        onSelect = actions::onOpptyFilterSelect,
                    )
                }
            }
            // When contentOrNull yields null, no league rows are emitted, leaving only header,
            // filter and footer. Row keys are "group_" plus leagueId, so league ids must be unique
            // within the list, since LazyColumn needs distinct keys.
            viewState.data.contentOrNull()?.let { sportLeagues ->
                items(
                    count = sportLeagues.size,
                    contentType = { _ -> null },
                    key = { i -> "group_${sportLeagues[i].leagueId}" }
                ) { index ->
                    val leagues = sportLeagues[index]
                    // A league is expanded unless its id is in collapsedSets; with collapsedSets =
                    // {7}, league 7 is collapsed and every other league is expanded.
                    val isExpanded = remember(viewState.collapsedSets) {
                        !viewState.collapsedSets.contains(leagues.leagueId)
                    }
                    // Expanding or collapsing calls toggleLeagueCollapse, and the new state
                    // arrives back through collapsedSets on the next view state.
                    LeagueExpandableList(
                        data = leagues,
                        isExpanded = isExpanded,
                        actions = actions,
                        selectedOdds = viewState.selectedOdds,
                        selectedFilterItem = viewState.selectedFilterItem,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 8.dp),
                        toggleFavourite = actions::toggleLeagueFavourite,
                        onExpandChange = { actions.toggleLeagueCollapse(leagueId = leagues.leagueId) },
                    )
                }
            }
            // The spacer takes the navigation bar inset height, so the last league group can
            // scroll clear of the system bar.
            item(key = "footer", content = { Spacer(Modifier.navigationBarsPadding()) })
        }
    }
}
