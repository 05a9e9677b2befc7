/*
 * Renders the live pinned page from the screen's view state, choosing between a loading indicator,
 * an empty view, an error view with refresh, or a scrollable list of sections, depending on the
 * offer state. In the content case, each pinned data set becomes one keyed list item that shows a
 * header and its leagues, with a spacer item at the end. The selected odds and collapsed league
 * ids are passed down unchanged from the view state. Each click is sent to the screen's actions
 * object, so the page itself holds no state other than the list scroll position.
 */
package com.selrevan.sportsbook.choice.gui.live.dashboard.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.components.tooling.translate
import com.selrevan.sportsbook.choice.gui.live.components.EmptyPinned
import com.selrevan.sportsbook.choice.gui.live.components.GeneralErrorView
import com.selrevan.sportsbook.choice.gui.live.components.LeagueExpandableList
import com.selrevan.sportsbook.choice.gui.prematch.components.HeaderLabel
import com.selrevan.sportsbook.choice.gui.prematch.components.LabelSize
import com.selrevan.sportsbook.choice.gui.prematch.components.PrematchProgressIndicator
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.pinned.LivePinnedScreen
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.pinned.LivePinnedViewState

@Composable
fun LivePinnedPage(
    screen: LivePinnedScreen,
    modifier: Modifier = Modifier,
    state: LazyListState? = null
) {
    // subscribeAsState exposes the screen's observable view state as Compose state, so each new
    // view state recomposes this page.
    val viewState by screen.viewState.subscribeAsState()
    // Keyed on screen, so the same actions reference is reused across recompositions until a
    // different screen is passed in.
    val actions = remember(screen) { screen.actions }
    // The branch depends only on the offer's state type; selectedOdds and collapsedSets are read
    // only when there is content.
    when (val content = viewState.offer) {
        is StateLoading -> LivePinnedLoading(modifier)
        is StateEmpty -> EmptyPinned(modifier)
        is StateError -> GeneralErrorView(
            modifier = Modifier
                .stsTestTag("live_pinned_error"),
            onRefresh = actions::refresh
        )

        is StateContent -> LivePinnedContent(
            content.item,
            actions,
            viewState.selectedOdds,
            viewState.collapsedSets,
            modifier,
            state ?: rememberLazyListState()
        )
    }
}

/**
 * Loading view.
 * @param modifier that will be applied to this view
 */
@Composable
private fun LivePinnedLoading(modifier: Modifier = Modifier) {
    // Adds a 40dp top gap above the indicator after the caller's modifier.
    PrematchProgressIndicator(
        modifier = modifier
            .padding(top = 40.dp)
            .stsTestTag("live_pinned_loading")
    )
}

/**
 * Main content of [LivePinnedPage] screen.
 * @param data to show
 * @param actions handling user interactions
 * @param selectedOdds ids of the selected odds
 * @param collapsedSets ids of the collapsed leagues
 * @param modifier that will be applied to this view
 * @param state of the scrollable container
 */
@Composable
private fun LivePinnedContent(
    data: List<LivePinnedViewState.PinnedDataSet>,
    actions: LivePinnedScreen.Actions,
    selectedOdds: Set<Long>,
    collapsedSets: Set<Long>,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
) {
    LazyColumn(
        modifier = modifier
            .stsTestTag("live_pinned_content"),
        state = state
    ) {
        // Keys are the set names, and LazyColumn requires unique keys, so two sets must never
        // share a name. No set may be named "footer" either, because the spacer item uses that
        // key.
        items(data.size, key = { idx -> data[idx].name }) {
            val section = data[it]
            SectionDisplay(
                set = section,
                actions = actions,
                selectedOdds = selectedOdds,
                collapsedSets = collapsedSets,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
        item(key = "footer") {
            Spacer(modifier = Modifier.height(22.dp))
        }
    }
}

@Composable
private fun SectionDisplay(
    set: LivePinnedViewState.PinnedDataSet,
    actions: LivePinnedScreen.Actions,
    selectedOdds: Set<Long>,
    collapsedSets: Set<Long>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .stsTestTag("live_pinned_section"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The favourite toggle sends the set's sportCode for both set kinds.
        HeaderLabel(
            text = set.name.translate(),
            modifier = Modifier.stsTestTag("live_pinned_section_label"),
            isFavorite = set.isFavourite,
            labelSize = LabelSize.H2,
            onFavoriteChange = {
                when (set) {
                    is LivePinnedViewState.PinnedDataSet.ESportSet -> actions.toggleFavourite(set.sportCode)
                    is LivePinnedViewState.PinnedDataSet.SportSet -> actions.toggleFavourite(set.sportCode)
                }
            }
        )
        // Loops over the leagues inside the Column instead of a lazy list, so every league of a
        // section is composed together with the section.
        set.items.forEachIndexed { index, item ->
            val collapsed = remember(item.leagueId, collapsedSets) {
                // This is true when the league id is absent from collapsedSets. For example, with
                // collapsedSets = {7}, league 7 gives false and league 9 gives true. The value is
                // recomputed only when the league id or the set changes.
                item.leagueId !in collapsedSets
            }
            // Each league gets 8dp bottom padding except the last one. With three leagues,
            // lastIndex is 2, so indices 0 and 1 get 8dp and index 2 gets 0dp.
            LeagueExpandableList(
                item,
                collapsed,
                actions,
                selectedOdds,
                null,
                Modifier.padding(bottom = if (index < set.items.lastIndex) 8.dp else 0.dp),
                actions::toggleLeagueFavourite,
                {
                    // Passes only the league id; the new collapsed state comes back through
                    // collapsedSets in the next view state.
                    actions.toggleLeagueCollapse(item.leagueId)
                }
            )
        }
    }
}
