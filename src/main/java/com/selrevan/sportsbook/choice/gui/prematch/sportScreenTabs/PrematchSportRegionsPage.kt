/*
 * Renders a sport's prematch regions tab as one lazy list: a header item from the caller comes
 * first, then either an empty view or league sections built from the component's view state.
 * PrematchSportRegionsPage subscribes to that state and passes it to leagueItems. leagueItems
 * takes the Leagues variant of the data set and emits up to four sections in a fixed order
 * (highlighted, favourites, popular regions, other regions), skipping any whose list is empty,
 * then adds an error item for a failed state. The section builders share one header style and send
 * every click or toggle to the component's actions.
 */
package com.selrevan.sportsbook.choice.gui.prematch.sportScreenTabs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.app.SharedRes
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.UiState
import com.selrevan.core.domain.contentOrNull
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.sportsbook.choice.domain.entity.PopularLeague
import com.selrevan.sportsbook.choice.domain.model.prematch.sport.FavouriteLeague
import com.selrevan.sportsbook.choice.domain.model.prematch.sport.RegionBlock
import com.selrevan.sportsbook.choice.domain.model.prematch.sport.SportDataSet
import com.selrevan.sportsbook.choice.gui.prematch.components.GeneralErrorView
import com.selrevan.sportsbook.choice.gui.prematch.components.HeaderLabel
import com.selrevan.sportsbook.choice.gui.prematch.components.LabelSize
import com.selrevan.sportsbook.choice.gui.prematch.components.PopularLeagues
import com.selrevan.sportsbook.choice.gui.prematch.components.RegionExpandableList
import com.selrevan.sportsbook.choice.gui.prematch.components.RegionIcon
import com.selrevan.sportsbook.choice.gui.prematch.components.SportButton
import com.selrevan.sportsbook.choice.gui.prematch.components.SportEmptyView
import com.selrevan.sportsbook.choice.ui.prematch.sport.sportRegions.PrematchSportRegionsScreen
import com.selrevan.sportsbook.choice.ui.prematch.sport.sportRegions.PrematchSportSportRegionsComponent
import dev.icerock.moko.resources.StringResource

/**
 * Page entry point; the caller can pass its own LazyListState, for example to keep the scroll
 * position when the tab is rebuilt.
 */
@Composable
fun PrematchSportRegionsPage(
    component: PrematchSportSportRegionsComponent,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    commonContent: @Composable () -> Unit,
) {
    // Reading the state through a delegate makes the whole list recompose each time the component
    // publishes a new view state.
    val uiState by component.viewState.subscribeAsState()

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(top = 48.dp, bottom = 24.dp),
    ) {
        // The caller's content is always the first item, whether the state is empty, loading,
        // failed or loaded, so it never leaves the top of the list.
        item(key = "commonContent") { commonContent() }
        // An empty state swaps every section for one empty view whose action clears the filter, so
        // no section headers are drawn.
        if (uiState.leaguesData is StateEmpty) {
            item(key = "emptyView") {
                SportEmptyView(
                    title = SharedRes.strings.prematch_sport_empty_regions_title.sharedString(),
                    onFilterClear = component.actions::onClearFilter,
                )
            }
        } else {
            leagueItems(
                data = uiState.leaguesData,
                actions = component.actions,
                expandedRegionId = uiState.expandedRegionId,
                isExpandedRegionPopular = uiState.isExpandedRegionPopular,
            )
        }
    }
}

/**
 * Emits nothing for content unless contentOrNull yields a SportDataSet.Leagues; any other data set
 * type or missing content produces no sections.
 */
private fun LazyListScope.leagueItems(
    data: UiState<SportDataSet>,
    actions: PrematchSportRegionsScreen.Actions,
    expandedRegionId: Long?,
    isExpandedRegionPopular: Boolean,
) {
    (data.contentOrNull() as? SportDataSet.Leagues)?.let { sportData ->
        if (sportData.highlighted.isNotEmpty()) {
            populars(
                title = SharedRes.strings.prematch_sports_section_actual,
                list = sportData.highlighted,
                actions = actions,
            )
        }
        if (sportData.favourites.isNotEmpty()) {
            leagues(
                title = SharedRes.strings.prematch_sports_section_favorite,
                list = sportData.favourites,
                actions = actions,
            )
        }
        // The expanded region id only applies to the section it was expanded in
        if (sportData.popular.isNotEmpty()) {
            regions(
                title = SharedRes.strings.prematch_sports_section_popular,
                list = sportData.popular,
                expanded = if (isExpandedRegionPopular) expandedRegionId else null,
                actions = actions,
                isPopular = true,
            )
        }
        if (sportData.other.isNotEmpty()) {
            regions(
                title = SharedRes.strings.prematch_sports_section_other,
                list = sportData.other,
                expanded = if (!isExpandedRegionPopular) expandedRegionId else null,
                actions = actions,
                isPopular = false,
            )
        }
    }
    // Checked separately from the content block rather than as an else branch, so the error item
    // is appended after any sections already emitted above it.
    if (data is StateError) {
        item(key = "errorView") {
            GeneralErrorView(
                onRefresh = actions::refresh,
            )
        }
    }
}

/**
 * Unlike the other sections, the highlighted leagues go into a single item holding the whole
 * PopularLeagues component rather than one item per league.
 */
private fun LazyListScope.populars(
    title: StringResource,
    list: List<PopularLeague>,
    actions: PrematchSportRegionsScreen.Actions,
) {
    // The header's key is the title resource itself, and the content item's key is built from its
    // string form, so the two stay distinct within a section.
    item(key = title) {
        HeaderLabel(
            text = title.sharedString(),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 4.dp,
                end = 16.dp,
            ),
            labelSize = LabelSize.H2,
        )
    }
    item(key = "$title-content") {
        // Keyed on the list, so the same instance is handed to PopularLeagues until a list that is
        // not equal to it arrives.
        val rememberedList = remember(list) { list }
        PopularLeagues(
            items = rememberedList,
            onClick = actions::onLeagueClick,
        )
    }
}

private fun LazyListScope.leagues(
    title: StringResource,
    list: List<FavouriteLeague>,
    actions: PrematchSportRegionsScreen.Actions,
) {
    item(key = title) {
        HeaderLabel(
            text = title.sharedString(),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 4.dp,
                end = 16.dp,
            ),
            labelSize = LabelSize.H2,
        )
    }
    // Each favourite becomes its own lazy item; the key from generateKey keeps a row's identity
    // stable when the list is reordered.
    items(
        count = list.size,
        key = { index -> list[index].generateKey(title) },
    ) { index ->
        val item = list[index]
        // Favourite rows always show the favourite star on.
        SportButton(
            name = item.title,
            isFavorite = true,
            modifier = Modifier.padding(top = 4.dp),
            icon = { RegionIcon(item.regionIcon) },
            onClick = { actions.onLeagueClick(item.league) },
            onFavoriteChange = { actions.toggleLeagueFavourite(item.league, it) },
        )
    }
}

/**
 * Joins the league id with the section title, so the same league id gives different keys in
 * different sections. For example, id 42 gives "42-" followed by the favourites title, which
 * cannot collide with a key from another section. Lazy list keys must be unique.
 */
private fun FavouriteLeague.generateKey(sectionTitle: StringResource): String {
    return "${league.id}-$sectionTitle"
}

/**
 * Same scheme for regions, using the region id, so one region id can appear in both the popular
 * and the other sections without a duplicate key.
 */
private fun RegionBlock.generateKey(sectionTitle: StringResource): String {
    return "${region.id}-$sectionTitle"
}

private fun LazyListScope.regions(
    title: StringResource,
    list: List<RegionBlock>,
    expanded: Long?,
    actions: PrematchSportRegionsScreen.Actions,
    isPopular: Boolean,
) {
    item(key = title) {
        HeaderLabel(
            text = title.sharedString(),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 4.dp,
                end = 16.dp,
            ),
            labelSize = LabelSize.H2,
        )
    }
    items(
        count = list.size,
        key = { index -> list[index].generateKey(title) },
    ) { index ->
        val item = list[index]
        // A null expanded value means no row in this section is open. Otherwise only the row with
        // a matching id opens; with expanded = 5, only the region whose id is 5 opens.
        val isExpanded = expanded != null && expanded == item.region.id
        // The onExpandChange callback passes isPopular back to toggleRegionExpansion, telling the
        // component which section the toggle came from. That section is then the one that receives
        // the expanded id on the next render.
        RegionExpandableList(
            region = item.region,
            regionIcon = item.regionIcon,
            isExpanded = isExpanded,
            leagues = item.leagues,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 4.dp,
                end = 16.dp,
            ),
            onExpandChange = { actions.toggleRegionExpansion(item.region, it, isPopular) },
            onLeagueClick = actions::onLeagueClick,
            onFavoriteChange = actions::toggleLeagueFavourite,
            onShowAllClick = { actions.openWholeRegion(item.region) },
        )
    }
}
