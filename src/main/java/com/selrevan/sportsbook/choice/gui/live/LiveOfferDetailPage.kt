/*
 * Draws the live event detail screen with Jetpack Compose. LiveOfferDetailPage subscribes to the
 * component's view state and tab slot. LiveEventDetailPageContent then shows either a loading
 * indicator or a scoreboard header above the selected tab's content. Header collapse is shared
 * state: for most tabs it comes from a LazyListState that is recreated whenever the selected tab
 * instance changes, and for full-screen web view tabs the web view reports it through a callback.
 * TabSlotContent picks the layout from the tab's displayType, either a full-screen child or the
 * odds list with the child as a sticky header, as the first item, or left out.
 */
package com.selrevan.sportsbook.choice.gui.live

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.arkivanov.decompose.router.slot.ChildSlot
import com.selrevan.app.gui.generalWebView.GeneralWebViewPage
import com.selrevan.app.gui.generalWebView.WebScrollState
import com.selrevan.app.integration.ui.components.webview.WebViewComponent
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.domain.contentOrNull
import com.selrevan.design.components.layout.TabRow
import com.selrevan.design.components.layout.TabStyle
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.ext.modifier.pressedStateClickable
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.scoreboardBackground
import com.selrevan.design.theme.transparentBlack25
import com.selrevan.gui.components.layout.BetboosterItemData
import com.selrevan.gui.components.layout.BetboosterLayout
import com.selrevan.sportsbook.choice.domain.entity.MarketInfo
import com.selrevan.sportsbook.choice.gui.common.bundles.BundlesFilter
import com.selrevan.sportsbook.choice.gui.common.detailMarket.MarketRow
import com.selrevan.sportsbook.choice.gui.live.components.GeneralErrorView
import com.selrevan.sportsbook.choice.gui.live.components.MatchFinished
import com.selrevan.sportsbook.choice.gui.live.components.MatchNotStarted
import com.selrevan.sportsbook.choice.gui.live.components.MatchUnavailable
import com.selrevan.sportsbook.choice.gui.live.components.matchtile.LiveScoreboard
import com.selrevan.sportsbook.choice.gui.live.components.matchtile.MatchtileHeader
import com.selrevan.sportsbook.choice.gui.live.components.matchtile.SingleTeamLayout
import com.selrevan.sportsbook.choice.gui.live.components.offerDetail.OfferVideo
import com.selrevan.sportsbook.choice.gui.live.components.offerDetail.Tracker
import com.selrevan.sportsbook.choice.gui.prematch.components.MarketInfoDialog
import com.selrevan.sportsbook.choice.gui.prematch.components.PrematchProgressIndicator
import com.selrevan.sportsbook.choice.ui.BetBoosterViewState
import com.selrevan.sportsbook.choice.ui.OpptyBundleViewItem
import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailComponent
import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailEvent
import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailScreen
import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailViewState
import com.selrevan.sportsbook.choice.ui.live.detail.tab.LiveDetailTab
import com.selrevan.sportsbook.choice.ui.live.detail.tab.LiveDetailTabDestination
import com.selrevan.sportsbook.choice.ui.live.detail.tab.NoItem
import com.selrevan.sportsbook.choice.ui.live.detail.tab.tracker.LiveDetailTrackerComponent
import com.selrevan.sportsbook.choice.ui.live.detail.tab.tracker.LiveTrackerScreen
import com.selrevan.sportsbook.choice.ui.live.detail.video.LiveDetailVideoComponent
import com.selrevan.sportsbook.choice.ui.prematch.MarketViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.math.max

@Composable
fun LiveOfferDetailPage(
    component: LiveDetailComponent,
    modifier: Modifier = Modifier
) {
    // subscribeAsState turns the Decompose value into Compose state, so every new view state
    // recomposes the page.
    val state by component.viewState.subscribeAsState()
    // Keyed on the component, so a new component instance gives a fresh actions reference and the
    // same one is kept otherwise.
    val actions = remember(component) { component.actions }
    // The slot's child changes when tab navigation switches tabs, which drives the per-tab scroll
    // state below.
    val tabSlot by component.tabNavigation.subscribeAsState()
    StsTheme {
        Surface(
            modifier = modifier.fillMaxSize(),
            color = StsTheme.colors.background
        ) {
            LiveEventDetailPageContent(
                state = state,
                actions = actions,
                events = component.events,
                tabSlot = tabSlot,
            )
        }
    }
}

@Composable
internal fun LiveEventDetailPageContent(
    state: LiveDetailViewState,
    actions: LiveDetailScreen.Actions,
    events: Flow<LiveDetailEvent>,
    tabSlot: ChildSlot<LiveDetailTabDestination, LiveDetailTab>,
    modifier: Modifier = Modifier
) {
    // A new LazyListState is created each time the selected tab instance changes, so switching
    // tabs starts back at the top. Only NoItem, video and tracker tabs get a list state; any other
    // tab gets null, and the collapse flag then comes from elsewhere or stays false.
    val scrollableState by remember(tabSlot.child?.instance) {
        derivedStateOf {
            when (tabSlot.child?.instance) {
                is NoItem,
                is LiveDetailVideoComponent,
                is LiveDetailTrackerComponent -> LazyListState()

                else -> null
            }
        }
    }
    // True once the list has scrolled away from its first position; with no list state the header
    // stays expanded.
    val collapsed by remember(scrollableState) {
        derivedStateOf {
            scrollableState?.canScrollBackward ?: false
        }
    }
    val selectedTab = tabSlot.child?.instance
    // Written by onDirectScrollChange and reset to false whenever the selected tab changes, so a
    // web view's last report never leaks into the next tab.
    var collapsedByTab by remember(selectedTab) { mutableStateOf(false) }
    // Tabs that scroll on their own report the collapsed state directly
    val isCollapsed = if (selectedTab?.usesInternalScroll() == true) collapsedByTab else collapsed
    val scope = rememberCoroutineScope()
    // The collector below starts only once per events flow, so it reads the list state through
    // rememberUpdatedState to reach the current tab's state rather than the one captured when it
    // started.
    val currentScrollableState by rememberUpdatedState(scrollableState)

    // Every event emitted, whatever its value, scrolls the current list back to the top; the
    // effect restarts only if a different flow instance is passed.
    LaunchedEffect(events) {
        events.collect {
            // Launching each animation separately keeps collection from suspending while a scroll
            // animation runs.
            scope.launch { currentScrollableState?.animateScrollToItem(0) }
        }
    }
    // While loading, only the indicator is shown; for any other header state the page renders only
    // when contentOrNull yields a header, and otherwise shows nothing.
    when (state.header) {
        StateLoading -> {
            DetailLoading()
        }

        else -> state.header.contentOrNull()?.let {
            Column(
                modifier = modifier.fillMaxSize()
            ) {
                EventDetailHeader(
                    actions,
                    headerViewState = it,
                    tabs = state.tabs,
                    tab = state.selectedTab,
                    enabledTabs = state.enabledTabs,
                    isCollapsed = isCollapsed,
                    onScoreBoardClick = {
                        val instance = tabSlot.child?.instance
                        if (instance is WebViewComponent) {
                            // Web view tabs have no list state here, so scrolling to the top is
                            // delegated to the web view's own actions.
                            instance.actions.onScrollToTop()
                        } else {
                            scope.launch { scrollableState?.animateScrollToItem(0) }
                        }
                    }
                )
                // Recomputed only when the slot object itself changes, so the content below
                // follows tab navigation.
                val itemComponent = remember(tabSlot) { tabSlot.child?.instance }
                TabSlotContent(
                    component = itemComponent,
                    state = state,
                    actions = actions,
                    scrollState = scrollableState,
                    isCollapsed = isCollapsed,
                    onDirectScrollChange = { collapsedByTab = it },
                )
            }
        }
    }
}

/**
 * A full-screen web view scrolls its content itself, so the list-based collapse flag cannot track
 * it.
 */
@Composable
private fun LiveDetailTab.usesInternalScroll(): Boolean =
    this is WebViewComponent && displayType == LiveDetailTab.DisplayType.FULLSCREEN

@Composable
private fun EventDetailHeader(
    actions: LiveDetailScreen.Actions,
    headerViewState: LiveDetailViewState.HeaderViewState,
    tabs: List<LiveDetailViewState.Companion.Tab>,
    tab: LiveDetailViewState.Companion.Tab?,
    enabledTabs: List<LiveDetailViewState.Companion.Tab>,
    isCollapsed: Boolean,
    onScoreBoardClick: () -> Unit,
) {
    // android.graphics.Color.parseColor accepts forms such as "#RRGGBB" and throws
    // IllegalArgumentException for a string it cannot parse.
    val backgroundColor = Color(android.graphics.Color.parseColor(headerViewState.backgroundColor))
    // Keyed on the colour string, so setHeaderColor runs once per distinct colour and not on every
    // recomposition.
    LaunchedEffect(headerViewState.backgroundColor) {
        actions.setHeaderColor(headerViewState.backgroundColor)
    }
    Surface(
        color = backgroundColor,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            ScoreboardContent(
                onScoreBoardClick = onScoreBoardClick,
                isCollapsed = isCollapsed,
                state = headerViewState,
                actions = actions,
                modifier = Modifier
                    .padding(
                        horizontal = 8.dp,
                        vertical = 4.dp
                    )
            )
            TabsContent(
                tabs,
                enabledTabs = enabledTabs,
                tab = tab,
                onTabSelect = actions::onTabClick
            )
        }
    }
}

@Composable
private fun ScoreboardContent(
    onScoreBoardClick: () -> Unit,
    isCollapsed: Boolean,
    state: LiveDetailViewState.HeaderViewState,
    actions: LiveDetailScreen.Actions,
    modifier: Modifier = Modifier
) {
    // Used as the test tag and as the prefix for the child tags, giving
    // "HeaderScoreboardLeagueRow", "HeaderScoreboardSingleTeam" and "HeaderScoreboardMultiTeam".
    val matchContentDescription = "HeaderScoreboard"
    // clip comes before background so that the background takes the rounded 8dp corners; the click
    // area covers the whole scoreboard card.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(scoreboardBackground)
            .stsTestTag(matchContentDescription)
            .pressedStateClickable(
                onClick = onScoreBoardClick
            ),
    ) {
        // When the header collapses, the league row with time and pin animates away and only the
        // team or score rows remain.
        AnimatedVisibility(!isCollapsed) {
            MatchtileHeader(
                setName = state.matchPartName.translate(),
                time = state.formattedGameTime,
                showStreamIcon = false,
                isPinned = state.isMatchPinned,
                modifier =
                    Modifier
                        .stsTestTag("${matchContentDescription}LeagueRow"),
                contentPadding = PaddingValues(start = 8.dp, top = 8.dp, end = 4.dp),
                onPinClick = actions::onMatchPinClick
            )
        }
        // Single-team events show only the home team's name and logo; otherwise the scoreboard
        // shows, and a null scoreboard leaves nothing below the league row.
        if (state.isSingleTeam) {
            SingleTeamLayout(
                name = state.homeTeamName,
                logoUrl = state.homeTeamLogoUrl,
                modifier = Modifier
                    .stsTestTag("${matchContentDescription}SingleTeam")
                    .padding(8.dp),
            )
        } else {
            state.scoreboard?.let {
                LiveScoreboard(
                    homeTeamName = state.homeTeamName,
                    awayTeamName = state.awayTeamName,
                    scoreboard = it,
                    modifier = Modifier
                        .stsTestTag("${matchContentDescription}MultiTeam")
                        .padding(8.dp),
                    homeTeamLogoUrl = state.homeTeamLogoUrl,
                    awayTeamLogoUrl = state.awayTeamLogoUrl,
                )
            }
        }
    }
}

@Composable
private fun TabSlotContent(
    component: LiveDetailTab?,
    state: LiveDetailViewState,
    actions: LiveDetailScreen.Actions,
    scrollState: ScrollableState?,
    isCollapsed: Boolean,
    onDirectScrollChange: (Boolean) -> Unit
) {
    // A null component shows the placeholder. FULLSCREEN replaces the odds list entirely. The
    // other three types all show the odds list and differ only in where the tab's child goes:
    // STICKY puts it in the pinned header, FIRST_ODD_POSITION makes it the first list item, and
    // NO_CONTENT leaves it out. Any other display type renders nothing.
    when (component?.displayType) {
        null -> EmptyContent()

        // Only this branch passes onDirectScrollChange, so only full-screen children feed
        // collapsedByTab.
        LiveDetailTab.DisplayType.FULLSCREEN ->
            ChildComposable(
                component = component,
                modifier = Modifier.fillMaxSize(),
                isCollapsed = isCollapsed,
                onDirectScrollChange = onDirectScrollChange
            )

        LiveDetailTab.DisplayType.STICKY ->
            OddDisplay(
                overview = state.overviewDisplayState,
                bundles = state.bundles,
                markets = state.markets,
                collapsedMarkets = state.collapsedMarkets,
                selectedBundleItem = state.selectedBundleItem,
                betboosterInsights = state.betboosterInsights,
                selectedOdds = state.selectedOdds,
                expandedMarketInfo = state.expandedMarketInfo,
                actions = actions,
                isCollapsed = isCollapsed,
                scrollState = scrollState,
                stickyHeaderComponent = component
            )

        LiveDetailTab.DisplayType.FIRST_ODD_POSITION ->
            OddDisplay(
                overview = state.overviewDisplayState,
                bundles = state.bundles,
                markets = state.markets,
                collapsedMarkets = state.collapsedMarkets,
                selectedBundleItem = state.selectedBundleItem,
                betboosterInsights = state.betboosterInsights,
                selectedOdds = state.selectedOdds,
                expandedMarketInfo = state.expandedMarketInfo,
                actions = actions,
                isCollapsed = isCollapsed,
                scrollState = scrollState,
                firstItemComponent = component
            )

        LiveDetailTab.DisplayType.NO_CONTENT ->
            OddDisplay(
                overview = state.overviewDisplayState,
                bundles = state.bundles,
                markets = state.markets,
                collapsedMarkets = state.collapsedMarkets,
                selectedBundleItem = state.selectedBundleItem,
                betboosterInsights = state.betboosterInsights,
                selectedOdds = state.selectedOdds,
                expandedMarketInfo = state.expandedMarketInfo,
                actions = actions,
                isCollapsed = isCollapsed,
                scrollState = scrollState
            )

        else -> Unit
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun OddDisplay(
    overview: LiveDetailViewState.Companion.OverviewDisplayState,
    bundles: UiState<List<OpptyBundleViewItem>>,
    markets: UiState<List<MarketViewState>>,
    collapsedMarkets: List<Long>,
    selectedBundleItem: OpptyBundleViewItem,
    betboosterInsights: UiState<List<BetBoosterViewState>>,
    selectedOdds: Set<Long>,
    expandedMarketInfo: MarketInfo?,
    actions: LiveDetailScreen.Actions,
    isCollapsed: Boolean,
    modifier: Modifier = Modifier,
    scrollState: ScrollableState? = null,
    firstItemComponent: LiveDetailTab? = null,
    stickyHeaderComponent: LiveDetailTab? = null,
) {
    // Uses the tab's LazyListState when one is given so the header collapse follows this list; if
    // none is given, a local state is used and the header never collapses from scrolling here.
    val scrollableState = (scrollState as? LazyListState) ?: rememberLazyListState()
    // An error in either bundles or markets shows the error view. This check comes before the
    // empty check and the overview state.
    val anyIsError = remember(bundles, markets) { bundles is StateError || markets is StateError }
    // Only an empty markets state counts as unavailable; empty or failed-to-load bundles merely
    // hide the filter.
    val allIsEmpty = remember(markets) { markets is StateEmpty }
    // Runs on first composition and again each time the selected bundle changes, bringing the list
    // back to its top.
    LaunchedEffect(selectedBundleItem) {
        scrollableState.animateScrollToItem(0)
    }
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Tallest heights in pixels that each child has reported. They only grow, so heights of
        // 300 then 120 leave 300. The value is converted to Dp and passed to the child as
        // largestKnownSize. These are remembered without a key, so they persist while this
        // composable stays in the composition.
        var largestKnownFirstPositionSize by remember { mutableIntStateOf(0) }
        var largestKnownStickySize by remember { mutableIntStateOf(0) }
        // True only when bundles has content that is non-empty; loading, error and empty states
        // all hide the filter.
        val bundlesAvailable by remember(bundles) {
            derivedStateOf { !bundles.contentOrNull().isNullOrEmpty() }
        }
        when {
            anyIsError -> GeneralErrorView(onRefresh = actions::refresh)
            allIsEmpty -> MatchUnavailable()
            else -> when (overview) {
                LiveDetailViewState.Companion.OverviewDisplayState.NotStarted -> MatchNotStarted()

                LiveDetailViewState.Companion.OverviewDisplayState.Finished -> MatchFinished()

                LiveDetailViewState.Companion.OverviewDisplayState.Unavailable -> MatchUnavailable()

                LiveDetailViewState.Companion.OverviewDisplayState.Markets -> {
                    // Item order is the pinned header (sticky child plus bundle filter), then the
                    // optional first-position child, then the bet booster, then the markets.
                    LazyColumn(
                        modifier = Modifier.stsTestTag("eventDetailOddsContent"),
                        state = scrollableState
                    ) {
                        // Stays pinned at the top of the list while the items below scroll under
                        // it.
                        stickyHeader("bundlesFilter") {
                            Column(modifier = Modifier.fillMaxWidth()) {
                                // Only the sticky child receives isCollapsed; the first-position
                                // child below gets the default false.
                                stickyHeaderComponent?.let { component ->
                                    ChildComposable(
                                        component = component,
                                        modifier = Modifier.onSizeChanged { size ->
                                            largestKnownStickySize = max(largestKnownStickySize, size.height)
                                        },
                                        isCollapsed = isCollapsed,
                                        largestKnownSize = with(LocalDensity.current) { largestKnownStickySize.toDp() },
                                    )
                                }
                                if (bundlesAvailable) {
                                    BundlesFilter(
                                        bundles = bundles.contentOrNull().orEmpty(),
                                        selectedBundleViewItem = selectedBundleItem,
                                        onSelect = actions::toggleBundle,
                                    )
                                }
                            }
                        }
                        // Unlike the sticky child, this one scrolls away with the list.
                        firstItemComponent?.let { component ->
                            item("firstItemPosition") {
                                ChildComposable(
                                    component = component,
                                    modifier = Modifier.onSizeChanged { size ->
                                        largestKnownFirstPositionSize = max(largestKnownFirstPositionSize, size.height)
                                    },
                                    largestKnownSize = with(LocalDensity.current) { largestKnownFirstPositionSize.toDp() },
                                )
                            }
                        }
                        // The bet booster section is added only when the insights have content;
                        // loading, error or empty adds nothing.
                        betboosterInsights.contentOrNull()?.let { insights ->
                            BetBoosterContent(insights, selectedOdds, actions)
                        }
                        // Markets that are loading produce no items, so the list then holds only
                        // the header and any first-position child.
                        markets.contentOrNull()?.let { markets ->
                            MarketsContent(markets, selectedOdds, collapsedMarkets, actions)
                        }
                    }
                }
            }
        }
    }
    // Placed outside the Box, so the dialog shows whenever expandedMarketInfo is set, even over
    // the error or unavailable views; dismissing it calls closeMarketInfo.
    expandedMarketInfo?.let {
        MarketInfoDialog(
            data = it,
            onDismiss = actions::closeMarketInfo,
            onLinkClicked = actions::openWebLink
        )
    }
}

/**
 * Maps the tab type to its composable. Video and tracker children use the modifier. Only video
 * uses isCollapsed, only tracker uses largestKnownSize, and only the web view uses
 * onDirectScrollChange, ignoring the modifier and the other two values. Any other type renders
 * nothing.
 */
@Composable
private fun ChildComposable(
    component: LiveDetailTab?,
    modifier: Modifier = Modifier,
    isCollapsed: Boolean = false,
    largestKnownSize: Dp? = null,
    onDirectScrollChange: ((Boolean) -> Unit)? = null,
) {
    when (component) {
        is LiveDetailVideoComponent -> OfferVideo(component, isCollapsed, modifier)
        is LiveDetailTrackerComponent -> Tracker(component as LiveTrackerScreen, modifier.fillMaxWidth(), largestKnownSize)
        is WebViewComponent -> GeneralWebViewPage(
            component = component,
            onWebScrollChange = remember(onDirectScrollChange) {
                { webViewScrollState: WebScrollState -> if (onDirectScrollChange != null) onDirectScrollChange(webViewScrollState.canScrollUp) }
            },
        )

        else -> Unit
    }
}

@Composable
private fun EmptyContent() =
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        Text("no content yet")
    }

@Composable
private fun DetailLoading(modifier: Modifier = Modifier) {
    // Padded 40dp and tagged for tests; the caller passes no modifier, so the default is used.
    PrematchProgressIndicator(modifier.padding(40.dp).stsTestTag("liveDetailLoading"))
}

@Composable
private fun TabsContent(
    tabs: List<LiveDetailViewState.Companion.Tab>,
    enabledTabs: List<LiveDetailViewState.Companion.Tab>,
    tab: LiveDetailViewState.Companion.Tab?,
    onTabSelect: (LiveDetailViewState.Companion.Tab) -> Unit,
    modifier: Modifier = Modifier
) = TabRow(
    tabs = remember(tabs, enabledTabs) {
        tabs.map {
            TabStyle.VerticalIconTextDesc(
                title = it.tabLabel,
                iconRes = it.getIcon(),
                enabled = it in enabledTabs
            )
        }
    },
    selectedTabIndex = tabs.indexOf(tab),
    modifier = modifier.fillMaxWidth(),
    true,
    onSelect = { onTabSelect(tabs[it]) }
)

/**
 * Adds a single list item keyed "betbooster". The function itself is not composable; only the
 * item's content is. The mapped items are remembered on insights and selectedOdds, so a selection
 * change rebuilds them.
 */
private fun LazyListScope.BetBoosterContent(
    insights: List<BetBoosterViewState>,
    selectedOdds: Set<Long>,
    actions: LiveDetailScreen.Actions
) {
    item("betbooster") {
        val items = remember(insights, selectedOdds) {
            insights.map {
                BetboosterItemData(
                    tipName = it.text,
                    marketName = it.marketName,
                    odd = it.odd,
                    selected = it.odd.id in selectedOdds
                )
            }
        }
        BetboosterLayout(
            items = items,
            modifier = Modifier.padding(
                top = 24.dp,
                bottom = 16.dp,
            ).stsTestTag("betBooster"),
            onOddClick = actions::toggleOddSelection
        )
    }
}

/**
 * Keys join position and market id, so index 3 with id 42 gives "3_42" and the same id at two
 * positions still yields distinct keys. isBetBuilder and betBuilderViableOddIds keep their
 * defaults at the only call in this file.
 */
private fun LazyListScope.MarketsContent(
    markets: List<MarketViewState>,
    selectedOdds: Set<Long>,
    collapsedMarkets: List<Long>,
    actions: LiveDetailScreen.Actions,
    isBetBuilder: Boolean = false,
    betBuilderViableOddIds: List<Long> = emptyList(),
) {
    itemsIndexed(
        items = markets,
        key = { index, market -> "${index}_${market.id}" }
    ) { index, market ->
        if (index > 0) {
            Box(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .height(4.dp)
                    .background(transparentBlack25)
            )
        }
        MarketRow(
            market = market,
            selectedOdds = selectedOdds,
            isCollapsed = market.id in collapsedMarkets,
            isFavorite = market.isFavorite,
            isBetBuilder = isBetBuilder,
            betBuilderViableOddIds = betBuilderViableOddIds,
            modifier = Modifier.padding(horizontal = 16.dp),
            toggleMarketFavourite = actions::toggleMarketFavorite,
            openMarketInfo = actions::openMarketInfo,
            toggleOddSelection = actions::toggleOddSelection,
            toggleMarketCollapse = actions::toggleMarketCollapse,
        )
    }
}

/**
 * This when is an expression with no else branch, so every Tab value must map to a drawable here
 * or the code does not compile.
 */
private fun LiveDetailViewState.Companion.Tab.getIcon() =
    when (this) {
        LiveDetailViewState.Companion.Tab.OVERVIEW -> cz.teldedex.sts.R.drawable._new_ic_tab_odds
        LiveDetailViewState.Companion.Tab.TRACKER -> cz.teldedex.sts.R.drawable._new_ic_tracker_white
        LiveDetailViewState.Companion.Tab.VIDEO -> cz.teldedex.sts.R.drawable._new_ic_tv_white
        LiveDetailViewState.Companion.Tab.STATS -> cz.teldedex.sts.R.drawable._new_ic_tab_statistics
        LiveDetailViewState.Companion.Tab.CHAT -> cz.teldedex.sts.R.drawable.ic_navig_chat
    }
