/*
 * Renders the live popular tab from a LivePopularScreen: it subscribes to the screen's view state
 * and, based on the offer state, shows a loading indicator, an error view with refresh, or a
 * scrolling list. In the content case each PopularDataSet becomes a section with a header, its
 * leagues and an optional open-more button, with dividers between sections and a footer at the
 * end. User input goes back only through the screen's Actions, for favourites, league collapse and
 * navigation. Expansion is not held in these composables; it follows whatever collapsedSets the
 * screen publishes, and selectedOdds is passed down unchanged.
 */
package com.selrevan.sportsbook.choice.gui.live.dashboard.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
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
import com.selrevan.design.components.buttons.TertiaryButtonSmall
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.theme.separatorBackground
import com.selrevan.gui.R
import com.selrevan.sportsbook.choice.gui.live.components.GeneralErrorView
import com.selrevan.sportsbook.choice.gui.live.components.LeagueExpandableList
import com.selrevan.sportsbook.choice.gui.prematch.components.HeaderLabel
import com.selrevan.sportsbook.choice.gui.prematch.components.LabelSize
import com.selrevan.sportsbook.choice.gui.prematch.components.PrematchProgressIndicator
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.popular.LivePopularScreen
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.popular.LivePopularScreen.Actions
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.popular.LivePopularViewState.PopularDataSet

@Composable
fun LivePopularPage(
    screen: LivePopularScreen,
    modifier: Modifier = Modifier,
    state: LazyListState? = null
) {
    // subscribeAsState turns the screen's Decompose Value into Compose State, so every new view
    // state recomposes this page.
    val viewState by screen.viewState.subscribeAsState()
    // Keyed on screen, so the same Actions instance is reused across recompositions and only
    // fetched again when a different screen is passed, which keeps the method references below
    // stable.
    val actions = remember(screen) { screen.actions }
    when (val offer = viewState.offer) {
        StateLoading -> Loading()
        // Empty and error offers share one view, and refresh is the only action it offers.
        StateEmpty, is StateError -> GeneralErrorView(Modifier.stsTestTag("live_popular_error"), onRefresh = actions::refresh)
        is StateContent -> {
            val data = offer.item
            // A caller-supplied state lets the scroll position live outside this page; otherwise
            // one is remembered here, and since it is created only in the content branch, it is
            // dropped when the offer leaves content.
            val contentState = state ?: rememberLazyListState()
            ContentDisplay(data, actions, viewState.selectedOdds, viewState.collapsedSets, modifier, contentState)
        }
        else -> {}
    }
}

@Composable
private fun ContentDisplay(
    data: List<PopularDataSet>,
    actions: Actions,
    selectedOdds: Set<Long>,
    collapsedSets: Set<Long>,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState()
) {
    LazyColumn(
        modifier = modifier.stsTestTag("popularPageContent"),
        state = state
    ) {
        val dataSize = data.size
        // Items are keyed by section name, so names must be unique within data because LazyColumn
        // does not accept duplicate keys.
        items(dataSize, key = { data[it].name }) {
            val popularDataSet = data[it]
            // Every section but the last gets 16 dp bottom padding and a 4 dp divider; with three
            // sections, indexes 0 and 1 get both and index 2 gets neither, so no divider sits
            // before the footer.
            SectionDisplay(popularDataSet, actions, selectedOdds, collapsedSets, Modifier.padding(bottom = if (it < dataSize - 1) 16.dp else 0.dp))
            if (it < dataSize - 1) Divider(color = separatorBackground, thickness = 4.dp)
        }
        // The footer is its own item with a fixed key and is shown after the sections even when
        // data is empty.
        item(key = "footer") { LivePopularPageFooter() }
    }
}

@Composable
internal fun SectionDisplay(section: PopularDataSet, actions: Actions, selectedOdds: Set<Long>, collapsedSets: Set<Long>, modifier: Modifier = Modifier) {
    // Children are centred horizontally, so the open-more button sits in the middle under the
    // leagues.
    Column(modifier.stsTestTag("popularSection"), horizontalAlignment = Alignment.CenterHorizontally) {
        HeaderLabel(
            text = section.name.translate(),
            isFavorite = section.isFavourite,
            labelSize = LabelSize.H2,
            modifier = Modifier.stsTestTag("popularSectionLabel").padding(horizontal = 16.dp),
            onFavoriteChange = {
                if (section is PopularDataSet.ESportSet) {
                    // Both section kinds toggle the favourite by sport code through the same
                    // action; any other subtype does nothing.
                    actions.toggleFavourite(section.sportCode)
                } else if (section is PopularDataSet.SportSet) {
                    actions.toggleFavourite(section.sportCode)
                }
            }
        )
        section.items.forEach { leagueTile ->
            // A league is shown expanded unless its id is in the collapsed set
            val expanded = remember(leagueTile.leagueId, collapsedSets) { leagueTile.leagueId !in collapsedSets }
            LeagueExpandableList(
                leagueTile,
                expanded,
                actions = actions,
                selectedOdds = selectedOdds,
                null,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp),
                toggleFavourite = actions::toggleFavouriteLeague,
                onExpandChange = { actions.toggleLeagueCollapse(leagueTile.leagueId) }
            )
        }
        // The open-more button appears only when the section has a text for it; a click calls
        // openEsport or openSport depending on the section kind, and any other subtype ignores it.
        section.openMoreText?.let {
            TertiaryButtonSmall(
                text = it.translate(),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .stsTestTag("popularSectionOpenMoreButton"),
                icon = R.drawable.ic_chevron_right,
                true,
                onClick = {
                    if (section is PopularDataSet.ESportSet) {
                        actions.openEsport(section.sportCode)
                    } else if (section is PopularDataSet.SportSet) {
                        actions.openSport(section.sportCode)
                    }
                }
            )
        }
    }
}

/**
 * Shown while the offer is StateLoading, placed 40 dp down from the top.
 */
@Composable
private fun Loading(modifier: Modifier = Modifier) {
    PrematchProgressIndicator(
        modifier = modifier
            .padding(top = 40.dp)
            .stsTestTag("live_popular_loading"),
    )
}
