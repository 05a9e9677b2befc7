/*
 * Renders the prematch all-sports screen with Jetpack Compose. AllSportsPage subscribes to the
 * component's view state, derives a loading flag and draws into a themed full-screen surface.
 * AllSportsPageContent owns the list scroll state, collects component events and wraps a
 * LazyColumn in a TimeFilterBox. The two LazyListScope extensions emit the list rows: an optional
 * popular-leagues header plus row, and a titled block of sport buttons per section, each with
 * stable keys. The preview builds mock sections to show those extensions without a component.
 */
package com.selrevan.sportsbook.choice.gui.prematch

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.app.SharedRes
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.StsTheme
import com.selrevan.gui.filter.ShowTimeFilter
import com.selrevan.gui.filter.TimeFilterBox
import com.selrevan.gui.filter.canTimeFilterScroll
import com.selrevan.sportsbook.choice.domain.entity.PopularLeague
import com.selrevan.sportsbook.choice.domain.model.prematch.allsports.AllSportSectionType
import com.selrevan.sportsbook.choice.domain.model.prematch.allsports.AllSportsDataSet
import com.selrevan.sportsbook.choice.domain.model.prematch.allsports.AllSportsSection
import com.selrevan.sportsbook.choice.gui.prematch.components.HeaderLabel
import com.selrevan.sportsbook.choice.gui.prematch.components.LabelSize
import com.selrevan.sportsbook.choice.gui.prematch.components.PopularLeagues
import com.selrevan.sportsbook.choice.gui.prematch.components.SportButton
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilterState
import com.selrevan.sportsbook.choice.ui.prematch.allsports.PrematchAllSportsComponent
import com.selrevan.sportsbook.choice.ui.prematch.allsports.PrematchAllSportsEvent

import kotlinx.coroutines.flow.Flow

@Composable
fun AllSportsPage(
    component: PrematchAllSportsComponent,
    modifier: Modifier = Modifier
) {
    // subscribeAsState turns the component's Decompose Value into Compose State, so each new view
    // state triggers recomposition.
    val state = component.viewState.subscribeAsState()
    // Keyed on the component, so the same actions reference is reused across recompositions and is
    // replaced only when a different component is passed.
    val actions = remember(component) { component.actions }
    // Recomputed only when the data object changes, and true only while that data is StateLoading.
    val inProgress = remember(state.value.data) { state.value.data is StateLoading }

    StsTheme {
        Surface(
            modifier = modifier.fillMaxSize(),
            color = StsTheme.colors.background
        ) {
            // AllSportsPageBody returns a composable lambda, and the trailing call invokes it.
            // Without the call, nothing would be rendered.
            AllSportsPageBody(component, actions, inProgress, state)()
        }
    }
}

@Composable
internal fun AllSportsPageContent(
    state: UiState<AllSportsDataSet>,
    timeFilterState: TimeFilterState,
    events: Flow<PrematchAllSportsEvent>,
    modifier: Modifier = Modifier,
    onSportClick: (Sport) -> Unit = {},
    onFavoriteChange: (Sport, Boolean) -> Unit = {_, _ -> },
    onPopularLeagueClick: (PopularLeague) -> Unit = {},
    onTimeFilterSelect: (TimeFilter) -> Unit = {},
    onDateSelect: (Long) -> Unit = {},
    onRefresh: () -> Unit = {},
) {
    val listState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the boolean result flips, not on every
    // scroll offset change. It needs no key because listState is remembered for the composable's
    // lifetime.
    val canScroll = remember { derivedStateOf { listState.canTimeFilterScroll() } }
    // Recalculated only when a new state instance arrives.
    val isError = remember(state) { state is StateError }
    // Null until the first scroll-to-top event. After that, a new ShowTimeFilter is assigned on
    // every such event and passed to TimeFilterBox.
    var showTimeFilter by remember { mutableStateOf<ShowTimeFilter?>(null) }
    // Keyed on the events flow, so collection restarts if a different flow is passed and is
    // cancelled when this composable leaves the composition.
    LaunchedEffect(events) {
        events.collect { event ->
            if (event is PrematchAllSportsEvent.ScrollToTop) {
                // scrollToItem suspends and jumps without animation, so the filter request below
                // is set only after the list is already at its first item.
                listState.scrollToItem(0)
                showTimeFilter = ShowTimeFilter()
            }
        }
    }

    TimeFilterBox(
        state = timeFilterState,
        canScroll = canScroll.value,
        onFilterSelect = onTimeFilterSelect,
        onDateSelect = onDateSelect,
        showTimeFilter = showTimeFilter,
    ) {
        // With top padding of 48dp, the first row starts 48dp below the top of the list viewport.
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(
                start = 0.dp,
                top = 48.dp,
                end = 0.dp,
                bottom = 16.dp
            ),
            content = AllSportsListContent(state, isError, onPopularLeagueClick, onSportClick, onFavoriteChange, onRefresh),
        )
    }
}

/**
 * Emits nothing for a null or empty list. Otherwise it emits exactly two items: a header, and one
 * item holding every league.
 */
internal fun LazyListScope.popularLeaguesContent(
    popularLeagues: List<PopularLeague>?,
    onLeagueClick: (PopularLeague) -> Unit,
) {
    if (!popularLeagues.isNullOrEmpty()) {
        item {
            HeaderLabel(sharedString(SharedRes.strings.prematch_sports_popular_leagues))
        }

        item {
            val leagues = remember(popularLeagues) { popularLeagues }
            // Remembered per callback, so PopularLeagues gets the same lambda instance while
            // onLeagueClick is unchanged.
            val onClick = remember(onLeagueClick) { { league: PopularLeague -> onLeagueClick(league) } }
            PopularLeagues(
                items = leagues,
                onClick = onClick,
            )
        }
    }
}

fun LazyListScope.sectionContent(
    type: AllSportSectionType,
    sports: List<Sport>,
    onSportClick: (Sport) -> Unit = {},
    onFavoriteChange: (Sport, Boolean) -> Unit = { _, _ -> },
) {
    // The header is keyed by the enum value itself. LazyColumn keys must be unique, so each
    // section type may appear at most once in one list.
    item(key = type) {
        val titleModifier = Modifier.padding(horizontal = 16.dp)
        val title = when (type) {
            AllSportSectionType.Favorite -> sharedString(SharedRes.strings.prematch_sports_section_favorite)
            AllSportSectionType.Popular -> sharedString(SharedRes.strings.prematch_sports_section_popular)
            AllSportSectionType.Others -> sharedString(SharedRes.strings.prematch_sports_section_other)
        }

        HeaderLabel(
            text = title,
            modifier = titleModifier,
            labelSize = LabelSize.H2
        )
    }

    // Row keys join the type name and sport id. For example, sport 2 yields "Favorite-2" and
    // "Popular-2", so one sport can sit in several sections, but two sports with the same id in
    // one section would clash.
    items(
        count = sports.size,
        key = { "${type.name}-${sports[it].id}" }
    ) { index ->
        val sport = sports[index]
        val name = sport.name

        // The favorite mark comes from the section type, not from the sport. Only rows in the
        // Favorite section show as favorite.
        SportButton(
            sportCode = sport.code,
            name = name,
            isFavorite = type == AllSportSectionType.Favorite,
            modifier = Modifier.padding(top = 4.dp),
            onClick = { onSportClick(sport) },
            onFavoriteChange = { onFavoriteChange(sport, it) }
        )
    }
}

/**
 * Favorite and Popular reuse ids 0 to 2, which exercises the type-prefixed row keys. Every
 * callback is left at its no-op default.
 */
@Preview
@Composable
private fun AllSportsPagePreview() {
    val leagues = listOf(PopularLeague.mock())
    val favorite = listOf(
        Sport(0, "tenis", "Tenis", 0),
        Sport(1, "Hokey", "Hokey", 0),
        Sport(2, "Football", "Football", 0),
    )
    val popular = listOf(
        Sport(0, "tenis", "Tenis", 0),
        Sport(1, "Hokey", "Hokey", 0),
        Sport(2, "Football", "Football", 0),
    )
    val others = listOf(
        Sport(0, "Baseball", "Baseball", 0),
        Sport(1, "Voleyball", "Voleyball", 0),
        Sport(2, "Basketball", "Basketball", 0),
        Sport(3, "Table tenis", "Table tenis", 0),
        Sport(4, "Badminton", "Badminton", 0),
        Sport(5, "Darts", "Darts", 0),
    )
    val sections = listOf(
        AllSportsSection(
            type = AllSportSectionType.Favorite,
            sports = favorite,
        ),
        AllSportsSection(
            type = AllSportSectionType.Popular,
            sports = popular,
        ),
        AllSportsSection(
            type = AllSportSectionType.Others,
            sports = others,
        )
    )
    StsTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = StsTheme.colors.background
        ) {
            LazyColumn {
                popularLeaguesContent(
                    popularLeagues = leagues,
                    onLeagueClick = {},
                )
                // Sections are emitted in list order: Favorite, then Popular, then Others, each
                // with its header before its rows.
                sections.forEach { section ->
                    sectionContent(
                        type = section.type,
                        sports = section.sports,
                    )
                }
            }
        }
    }
}
