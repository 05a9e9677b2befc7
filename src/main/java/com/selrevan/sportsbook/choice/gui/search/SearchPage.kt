/*
 * Renders the sportsbook search screen in Compose. SearchPage subscribes to the component's view
 * state, places the content inside a toast host, and passes the state, actions and one-off event
 * flow down. SearchContent shows a search input above a body chosen by the dashboard search state:
 * a lazy list for last searched items or results, or a full-screen loading, error, empty or
 * no-results panel. The LazyListScope extensions add headers and keyed rows for history entries,
 * live tiles and prematch tiles, and route every tap to SearchScreen.Actions. The same events flow
 * is collected in two places, once for scroll-to-top and once for toasts.
 */
package com.selrevan.sportsbook.choice.gui.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.app.SharedRes
import com.selrevan.design.components.buttons.IconButton
import com.selrevan.design.components.layout.StatusFeedback
import com.selrevan.design.components.layout.ToastBox
import com.selrevan.design.components.layout.ToastState
import com.selrevan.design.components.texts.TextInputField
import com.selrevan.design.components.tooling.Showcase
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.ext.toAnnotatedString
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.onSurface400
import com.selrevan.design.theme.searchTypography
import com.selrevan.design.theme.stsTypography
import com.selrevan.design.theme.whiteCreme
import com.selrevan.sportsbook.choice.gui.live.components.matchtile.LiveMatchtile
import com.selrevan.sportsbook.choice.gui.prematch.components.HeaderLabel
import com.selrevan.sportsbook.choice.gui.prematch.components.LabelButton
import com.selrevan.sportsbook.choice.gui.prematch.components.LabelSize
import com.selrevan.sportsbook.choice.gui.prematch.components.PrematchTile
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile
import com.selrevan.sportsbook.choice.ui.prematch.PrematchTileViewState
import com.selrevan.sportsbook.choice.ui.search.SearchComponent
import com.selrevan.sportsbook.choice.ui.search.SearchEvent
import com.selrevan.sportsbook.choice.ui.search.SearchScreen
import com.selrevan.sportsbook.choice.ui.search.SearchViewState
import cz.teldedex.sts.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

@Composable
fun SearchPage(component: SearchComponent, modifier: Modifier = Modifier) {
    // subscribeAsState turns the component's observable state into Compose State, so every new
    // SearchViewState recomposes this page and everything below it.
    val viewState by component.viewState.subscribeAsState()
    // Remembered so the same ToastState survives recompositions. HandleToastEvents writes toasts
    // into it and ToastBox displays them, so both must receive this one instance.
    val toastState = remember { ToastState() }

    // The live-pinned navigation action is handed over so a toast's action text can open that
    // section.
    HandleToastEvents(
        toastState = toastState,
        events = component.events,
        onGoToLivePinned = component.actions::onGoToLivePinned
    )

    // The caller's modifier goes to SearchContent, not to the ToastBox, so the toast host itself
    // is not resized by it.
    ToastBox(
        state = toastState,
        content = {
            SearchContent(
                state = viewState,
                actions = component.actions,
                events = component.events,
                modifier = modifier
            )
        }
    )
}

@Composable
private fun SearchContent(
    state: SearchViewState,
    actions: SearchScreen.Actions,
    events: Flow<SearchEvent>,
    modifier: Modifier = Modifier
) {
    // One list state serves both LazyColumn branches below, so the ScrollToTop handler acts on
    // whichever list is currently shown.
    val lazyListState = rememberLazyListState()
    val focusRequester = remember { FocusRequester() }

    // Focus the input once when the screen opens without a search text
    LaunchedEffect(Unit) {
        // Keyed on Unit, this check runs only on first composition. If the screen opens with
        // stored text such as "Liverpool", no focus is requested and clearing the text later does
        // not request it either.
        if (state.searchText.isEmpty()) {
            focusRequester.requestFocus()
        }
    }

    // Keyed on the flow instance, so passing a different flow cancels this collection and starts a
    // new one. Only ScrollToTop is handled here; toast events fall through to the empty branch.
    LaunchedEffect(events) {
        events.collect {
            when (it) {
                is SearchEvent.ScrollToTop -> {
                    // Scrolling happens only when the first visible item is past index 0. With
                    // item 0 still visible but partly scrolled, nothing moves.
                    if (lazyListState.firstVisibleItemIndex > 0) {
                        lazyListState.scrollToItem(0)
                    }
                }
                else -> {}
            }
        }
    }

    Surface(
        color = StsTheme.colors.background,
        modifier = modifier
    ) {
        // imePadding lifts the whole column above the soft keyboard, so the bottom of the list is
        // not hidden behind it.
        Column(modifier = Modifier.imePadding()) {
            SearchInput(
                searchText = state.searchText,
                onClearSearch = actions::onClearSearch,
                onSearchChanged = actions::onSearch,
                onBack = actions::onBack,
                requester = focusRequester
            )

            // Copying the property into a local lets each when branch smart-cast it to its
            // subtype, which the Error branch relies on to read throwable.
            val dashboardState = state.searchState

            // An Error whose throwable has a null message shows "n/a". Any other state subtype
            // hits the else branch and leaves only the input visible.
            when (dashboardState) {
                is SearchViewState.DashboardSearchState.LastSearched -> LazyColumn(
                    state = lazyListState,
                    contentPadding = PaddingValues(top = 4.dp, bottom = 16.dp),
                    modifier = Modifier.navigationBarsPadding(),
                    content = LastSearchedSection(actions, dashboardState)
                )
                is SearchViewState.DashboardSearchState.Results -> LazyColumn(
                    state = lazyListState,
                    contentPadding = PaddingValues(top = 4.dp, bottom = 16.dp),
                    modifier = Modifier.navigationBarsPadding(),
                    content = ResultsSection(state, dashboardState, actions)
                )

                is SearchViewState.DashboardSearchState.Error ->
                    ErrorState(message = dashboardState.throwable.message ?: "n/a")
                is SearchViewState.DashboardSearchState.Loading -> LoadingState()
                is SearchViewState.DashboardSearchState.NoLastSearched -> EmptyState()
                is SearchViewState.DashboardSearchState.NoResults -> NoResultsContent()
                else -> {}
            }
        }
    }
}

/**
 * Adds a fixed-key header followed by one row per history string. Each string is its own item key,
 * so the list must hold distinct strings, because LazyColumn rejects duplicate keys.
 */
internal fun LazyListScope.LastSearchedContent(
    actions: SearchScreen.Actions,
    list: ImmutableList<String>
) {
    item(key = "lastsearched_header") {
        LastSearchedHeader()
    }
    items(items = list, key = { it }) { searchedText ->
        val onRemoveClick = remember { { actions.removeSearchHistoryItem(searchedText) } }
        val onClick = remember { { actions.onSearch(searchedText) } }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_clock_rotate),
                tint = blue100,
                contentDescription = null
            )
            // Only the text is clickable, not the whole row. Tapping it calls onSearch with the
            // stored text, which runs that search again.
            Text(
                text = searchedText,
                style = stsTypography.scoreboard,
                color = Color.White,
                modifier = Modifier
                    .clickable(onClick = onClick)
                    .padding(horizontal = 12.dp),
            )
            // The weighted spacer takes all remaining width, pushing the close icon to the row's
            // end.
            Spacer(Modifier.weight(1f))
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier.clickable(onClick = onRemoveClick),
            )
        }
    }
}

/**
 * Adds a live header whose button calls onGoToLiveSection, then one tile per match. Tiles are
 * keyed by matchId, so ids must be unique within the list.
 */
internal fun LazyListScope.LiveMatchtilesContent(
    liveMatchtiles: ImmutableList<LiveMatchtile>,
    selectedOdds: Set<Long>,
    actions: SearchScreen.Actions
) {
    item(key = "livematchtiles_header") {
        Header(
            text = SharedRes.strings.home_search_header_live.sharedString(),
            onGoToClick = { actions.onGoToLiveSection() }
        )
    }
    items(items = liveMatchtiles, key = { it.matchId }) { matchtile ->
        LiveMatchtile(
            matchtile = matchtile,
            actions = actions,
            selectedOdds = selectedOdds,
            item = null,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
        )
    }
}

/**
 * Same pattern as the live section, keyed by match.id. Each tile's click, statistics and odd
 * callbacks pass its own view state to the matching action, and selectedOdds is forwarded
 * unchanged to every tile.
 */
internal fun LazyListScope.PreMatchtilesContent(
    preMatchtiles: ImmutableList<PrematchTileViewState>,
    actions: SearchScreen.Actions,
    selectedOdds: Set<Long>
) {
    item(key = "prematchtiles_header") {
        Header(
            text = SharedRes.strings.home_search_header_upcoming.sharedString(),
            onGoToClick = { actions.onGoToPrematchSection() }
        )
    }
    items(items = preMatchtiles, key = { it.match.id }) { state ->
        PrematchTile(
            viewState = state,
            selectedOdds = selectedOdds,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            onClick = { actions.openMatchDetail(state) },
            onStatsClick = { actions.openMatchStatistics(state) },
            onOddClick = { odd -> actions.toggleOddSelection(state, odd) }
        )
    }
}

@Composable
private fun LastSearchedHeader(modifier: Modifier = Modifier) {
    // Title above the history rows. It uses the sharedString function form, while the other texts
    // use the extension form on the resource.
    Text(
        text = sharedString(SharedRes.strings.home_search_last_searched_title),
        modifier = modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        color = Color.White,
        style = stsTypography.title
    )
}

@Composable
private fun Header(
    text: String,
    modifier: Modifier = Modifier,
    onGoToClick: () -> Unit
) {
    // Every section header gets the same H2 label and a trailing go-to button with a chevron icon.
    // Only the title text and click target differ between live and prematch.
    HeaderLabel(
        text = text,
        modifier = modifier,
        labelSize = LabelSize.H2,
        verticalPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
        labelButton = LabelButton(
            text = SharedRes.strings.home_search_header_go_to.sharedString(),
            icon = R.drawable.ic_chevron_right,
            onClick = onGoToClick
        )
    )
}

@Composable
private fun LoadingState(modifier: Modifier = Modifier) {
    // Centers a 64dp spinner in the space below the input.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(64.dp),
            color = whiteCreme
        )
    }
}

@Composable
private fun NoResultsContent(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Shown when a search returns nothing. The description resource is converted to an
        // annotated string before display, alongside a 144dp illustration.
        StatusFeedback(
            title = SharedRes.strings.home_search_no_results_title.sharedString(),
            annotatedDescription = SharedRes.strings.home_search_no_results_description.sharedString()
                .toAnnotatedString(),
            iconSlot = { Image(painterResource(R.drawable.ic_no_results), null, Modifier.size(144.dp)) }
        )
    }
}

@Composable
private fun EmptyState(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Shown when there is no search history. It has the same layout as the no-results panel,
        // but different strings and illustration.
        StatusFeedback(
            title = SharedRes.strings.home_search_no_previous_title.sharedString(),
            annotatedDescription = SharedRes.strings.home_search_no_previous_description.sharedString()
                .toAnnotatedString(),
            iconSlot = { Image(painterResource(R.drawable.ic_no_previous_searches), null, Modifier.size(144.dp)) }
        )
    }
}

@Composable
private fun ErrorState(message: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Displays the message with an "Error: " prefix. The surrounding box fills the remaining
        // space and centers the text.
        Text(text = "Error: $message", style = stsTypography.title)
    }
}

@Composable
private fun SearchInput(
    searchText: String,
    onClearSearch: () -> Unit,
    onSearchChanged: (String) -> Unit,
    onBack: () -> Unit,
    requester: FocusRequester,
    modifier: Modifier = Modifier
) {
    // statusBarsPadding is needed because this row sits at the very top of the screen, above the
    // list.
    Row(
        modifier = modifier
            .background(StsTheme.colors.background)
            .statusBarsPadding()
            .padding(start = 8.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        IconButton(onClick = onBack) {
            Icon(
                painter = painterResource(com.selrevan.gui.R.drawable.ic_back),
                contentDescription = ""
            )
        }
        // The field is controlled. It shows searchText from the view state, and each keystroke
        // goes to onSearch, so typed text appears only once the state returns with it. The clear
        // button is composed only while the text is non-empty.
        TextInputField(
            value = searchText,
            textStyle = searchTypography.input,
            placeholder = {
                Text(
                    text = SharedRes.strings.home_search_input_placeholder.sharedString(),
                    style = stsTypography.scoreboard,
                    color = StsTheme.colors.onSurface400
                )
            },
            onValueChange = {
                onSearchChanged(it)
            },
            singleLine = true,
            modifier = Modifier.padding(start = 8.dp),
            trailingIcon = {
                if (searchText.isNotEmpty()) {
                    IconButton(
                        icon = com.selrevan.gui.R.drawable.ic_clear_input,
                        onClick = onClearSearch
                    )
                }
            },
            focusRequester = requester,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text
            )
        )
    }
}

@Composable
private fun HandleToastEvents(
    toastState: ToastState,
    events: Flow<SearchEvent>,
    onGoToLivePinned: () -> Unit
) {
    // A scope tied to this composition is passed to the collector, so work launched through it is
    // cancelled when HandleToastEvents leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // The toast strings are resolved during composition and captured as plain values. Because the
    // LaunchedEffect below is keyed only on events, the collector keeps the strings from its first
    // run even if the resolved text later changes.
    val addedPinnedToastMessage =
        SharedRes.strings.live_dashboard_add_pinned_toast_message.sharedString()
            .toAnnotatedString()
    val addedPinnedToastClickText =
        SharedRes.strings.live_dashboard_add_pinned_toast_action.sharedString()

    val removePinnedToastMessage =
        SharedRes.strings.live_dashboard_remove_pinned_toast_message.sharedString()
            .toAnnotatedString()

    LaunchedEffect(events) {
        events.collect(
            HandleToastEventsCollector(
                toastState, addedPinnedToastMessage, addedPinnedToastClickText, onGoToLivePinned,
                coroutineScope, removePinnedToastMessage
            )
        )
    }
}

@Preview
@Composable
fun SearchContentPreview() {
    // The preview shows the last-searched layout with two history entries. The Actions object
    // overrides nothing, which compiles because every member has a default body, and emptyFlow
    // means no scroll or toast events ever arrive.
    Showcase {
        SearchContent(
            state = SearchViewState(
                searchState = SearchViewState.DashboardSearchState.LastSearched(
                    items = persistentListOf("LG Energia Solution", "Liverpool vs Monaco")
                )
            ),
            actions = object : SearchScreen.Actions {},
            events = emptyFlow()
        )
    }
}
