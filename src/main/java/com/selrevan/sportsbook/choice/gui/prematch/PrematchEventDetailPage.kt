/*
 * Renders the prematch event detail screen as a themed surface holding a header (breadcrumbs,
 * scoreboard and tab row) above the content of the active tab. The view state and tab slot come
 * from the component as Compose state, so each change recomposes the page. While the header is
 * loading, only a progress indicator is shown. Once the header has content, it collapses based on
 * the odds list's scroll position or on a flag that the web view tab reports. Tab clicks,
 * breadcrumb clicks and the header colour go back to the component's actions, and a scoreboard
 * click scrolls the active tab back to its top.
 */
package com.selrevan.sportsbook.choice.gui.prematch

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.arkivanov.decompose.router.slot.ChildSlot
import com.selrevan.app.SharedRes
import com.selrevan.app.gui.generalWebView.GeneralWebViewPage
import com.selrevan.app.integration.ui.components.webview.WebViewComponent
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.domain.contentOrNull
import com.selrevan.design.components.layout.TabRow
import com.selrevan.design.components.layout.TabStyle
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.ext.modifier.pressedStateClickable
import com.selrevan.design.theme.StsTheme
import com.selrevan.gui.components.layout.Breadcrumbs
import com.selrevan.gui.components.layout.Scoreboard
import com.selrevan.gui.components.layout.ScoreboardSingle
import com.selrevan.sportsbook.choice.gui.prematch.components.PrematchProgressIndicator
import com.selrevan.sportsbook.choice.gui.prematch.eventDetailTabs.EventDetailOddsPage
import com.selrevan.sportsbook.choice.ui.prematch.Breadcrumb
import com.selrevan.sportsbook.choice.ui.prematch.BreadcrumbActions
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.PrematchEventDetailComponent
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.PrematchEventDetailScreen
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.PrematchEventDetailViewState
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.eventDetailOdds.EventDetailOddsComponent
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.tab.EventDetailTab
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.tab.EventDetailTabDestination
import cz.teldedex.sts.R
import kotlinx.coroutines.launch

/**
 * Collects the component's view state and tab navigation slot as Compose state, so any change to
 * either recomposes the content below.
 */
@Composable
fun PrematchEventDetailPage(
    component: PrematchEventDetailComponent,
    modifier: Modifier = Modifier,
) {

    val uiState by component.viewState.subscribeAsState()
    // Keyed on component, so the same actions object is reused across recompositions and is only
    // re-read when the component itself is replaced.
    val actions = remember(component) { component.actions }
    val tabSlot by component.tabNavigation.subscribeAsState()

    StsTheme {
        Surface(
            modifier = modifier.fillMaxSize(),
            color = StsTheme.colors.background
        ) {
            PrematchEventDetailPageContent(uiState, actions, tabSlot)
        }
    }
}

@Composable
internal fun PrematchEventDetailPageContent(
    state: PrematchEventDetailViewState,
    actions: PrematchEventDetailScreen.Actions,
    slot: ChildSlot<out EventDetailTabDestination, out EventDetailTab>,
    modifier: Modifier = Modifier,
) {
    val header = state.header
    // Recomputed only when header changes, and true only while it is StateLoading.
    val isLoading = remember(header) { header is StateLoading }
    val tab = slot.child?.instance
    // A LazyListState is created only for an odds tab, and other tabs get null. Because it is
    // remembered by tab, going from odds to a web view and back creates a new state, so the odds
    // list starts at its top again.
    val scrollState = remember(tab) { derivedStateOf { if (slot.child?.instance is EventDetailOddsComponent) LazyListState() else null } }
    val lazyListState = scrollState.value
    // Collapsed as soon as the list can scroll backward, meaning it is no longer at its very top.
    // A null list state counts as expanded.
    val isCollapsedByScrollState = remember(lazyListState) { derivedStateOf { scrollState.value?.canScrollBackward ?: false } }
    // Web view tabs have no LazyListState, so their collapse flag is written by the scroll
    // callback below. Since it is remembered by tab, it resets to false on every tab change.
    val isCollapsedDirect = remember(tab) { mutableStateOf(false) }
    // Picks the collapse source by tab type: the direct flag for a web view, and the list-derived
    // value for every other tab.
    val isCollapsed = if (tab is WebViewComponent) isCollapsedDirect.value else isCollapsedByScrollState.value
    val coroutineScope = rememberCoroutineScope()

    if (isLoading) {
        PrematchProgressIndicator()
    } else {
        // If contentOrNull() returns null, the also block is skipped and the surface stays blank.
        header.contentOrNull()?.also{
            Column(
                modifier = modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                EventDetailHeader(
                    actions,
                    headerState = it,
                    breadcrumbsDefinition = state.breadrumbs,
                    tabs = state.tabs,
                    selectedTab = state.selectedTab,
                    enabledTabs = state.enabledTabs,
                    isCollapsed = isCollapsed,
                    onScoreBoardClick = {
                        if (tab is WebViewComponent) {
                            // A web view keeps its own scroll position, so the scroll-to-top
                            // request is passed to the tab's actions instead of a list state.
                            tab.actions.onScrollToTop()
                        } else {
                            // Tabs without a list state have nothing to scroll, so the click does
                            // nothing for them.
                            coroutineScope.launch { scrollState.value?.animateScrollToItem(0) }
                        }
                    }
                )

                // Chooses the content by the active child's runtime type. The odds page receives
                // the same list state that drives isCollapsed, so scrolling it collapses or
                // expands the header. No child, or any other type, shows the placeholder.
                when (tab) {
                    is EventDetailOddsComponent -> EventDetailOddsPage(tab, state = scrollState.value)
                    is WebViewComponent -> GeneralWebViewPage(
                        tab,
                        onWebScrollChange = { isCollapsedDirect.value = it.canScrollUp },
                    )

                    else -> EmptyContent()
                }
            }
        }
    }
}

@Composable
private fun EventDetailHeader(
    actions: PrematchEventDetailScreen.Actions,
    headerState: PrematchEventDetailViewState.HeaderViewState,
    breadcrumbsDefinition: UiState<List<Breadcrumb>>,
    tabs: List<PrematchEventDetailViewState.Companion.Tab>,
    selectedTab: PrematchEventDetailViewState.Companion.Tab,
    enabledTabs: List<PrematchEventDetailViewState.Companion.Tab>,
    isCollapsed: Boolean,
    onScoreBoardClick: () -> Unit,
) {

    // A null result is passed on to BreadcrumbsContent, which then draws nothing.
    val breadcrumbs = remember(breadcrumbsDefinition) {
        breadcrumbsDefinition.contentOrNull()
    }

    // backgroundColor must be a string that android.graphics.Color.parseColor accepts, such as
    // "#RRGGBB". Otherwise parseColor throws IllegalArgumentException during composition.
    val color = Color(android.graphics.Color.parseColor(headerState.backgroundColor))

    // Keyed on the colour string, so setHeaderColor runs on the first composition and then again
    // only when the string changes, not on every recomposition.
    LaunchedEffect(headerState.backgroundColor) {
        actions.setHeaderColor(headerState.backgroundColor)
    }

    Surface(
        color = color
    ) {

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // When collapsed, only the breadcrumbs animate away. The scoreboard stays and gets the
            // same flag to use for its own compact layout.
            AnimatedVisibility(visible = !isCollapsed) {
                BreadcrumbsContent(
                    breadcrumbs,
                    actions,
                    modifier = Modifier.padding(top = 16.dp, bottom = 4.dp),
                )
            }

            // Padding comes before pressedStateClickable, so the pressable area is the scoreboard
            // inset by 8dp horizontally and 4dp vertically, not the full header width.
            ScoreboardContent(
                headerState,
                isCollapsed = isCollapsed,
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .fillMaxWidth()
                    .pressedStateClickable(onClick = onScoreBoardClick),
            )

            TabsContent(
                tabs = tabs,
                enabledTabs = enabledTabs,
                selectedTab = selectedTab,
                onTabSelect = {
                    actions.onTabClick(it)
                },
            )
        }
    }
}

@Composable
internal fun BreadcrumbsContent(
    breadcrumbs: List<Breadcrumb>?,
    actions: BreadcrumbActions,
    modifier: Modifier = Modifier,
) {
    // A null or empty list renders nothing.
    if (breadcrumbs?.isNotEmpty() == true) {
        Breadcrumbs(
            items = breadcrumbs,
            onClick = actions::onBreadcrumb,
            contentPadding = PaddingValues(horizontal = 8.dp),
            modifier = modifier,
        )
    }
}


@Composable
private fun ScoreboardContent(
    headerState: PrematchEventDetailViewState.HeaderViewState,
    isCollapsed: Boolean,
    modifier: Modifier = Modifier,
) {

    // A single event shows only homeTeamName as its title, takes no away team or logos, and
    // ignores isCollapsed.
    if (headerState.isSingleEvent) {
        ScoreboardSingle(
            description = headerState.description,
            matchTime = headerState.startTime,
            matchDate = headerState.startDate?.translate() ?: "",
            title = headerState.homeTeamName,
            modifier = modifier,
        )
    } else {
        // A start date of null becomes an empty matchDate string, here and in the single-event
        // branch above.
        Scoreboard(
            leftTeamName = headerState.homeTeamName,
            rightTeamName = headerState.awayTeamName,
            matchTime = headerState.startTime,
            matchDate = headerState.startDate?.translate() ?: "",
            description = headerState.description,
            modifier = modifier,
            isCollapsed = isCollapsed,

            leftTeamLogoUrl = headerState.homeTeamLogoUrl,
            rightTeamLogoUrl = headerState.awayTeamLogoUrl,
        )
    }
}


@Composable
private fun TabsContent(
    tabs: List<PrematchEventDetailViewState.Companion.Tab>,
    enabledTabs: List<PrematchEventDetailViewState.Companion.Tab>,
    selectedTab: PrematchEventDetailViewState.Companion.Tab,
    onTabSelect: (PrematchEventDetailViewState.Companion.Tab) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Keyed on tabs and enabledTabs, so the list is rebuilt whenever either of them changes.
    val items = remember(tabs, enabledTabs, context) {
        tabs.map {
            when (it) {
                // ODDS passes no enabled, so it takes TabStyle's default instead of checking
                // enabledTabs.
                PrematchEventDetailViewState.Companion.Tab.ODDS -> TabStyle.VerticalIconText(
                    SharedRes.strings.prematch_detail_tab_odds.translate(context),
                    R.drawable._new_ic_tab_odds
                )
                // Enabled only when this tab appears in enabledTabs. For example, with enabledTabs
                // = [ODDS], STATISTICS is built with enabled = false.
                PrematchEventDetailViewState.Companion.Tab.STATISTICS -> TabStyle.VerticalIconText(
                    SharedRes.strings.prematch_detail_tab_stats.translate(context),
                    R.drawable._new_ic_tab_statistics,
                    enabled = enabledTabs.contains(it),
                )
                PrematchEventDetailViewState.Companion.Tab.CHAT -> TabStyle.VerticalIconText(
                    title = SharedRes.strings.prematch_detail_tab_chat.translate(context),
                    iconRes = R.drawable.ic_navig_chat,
                    enabled = enabledTabs.contains(it),
                )
            }
        }
    }

    // The items are mapped from tabs in the same order, so an index means the same tab in both
    // lists. For example, with tabs [ODDS, STATISTICS, CHAT] and STATISTICS selected, indexOf
    // gives 1, and tapping index 2 calls onTabSelect(CHAT). If selectedTab is not in tabs, indexOf
    // returns -1.
    TabRow(
        tabs = items,
        selectedTabIndex = tabs.indexOf(selectedTab),
        modifier = modifier.fillMaxWidth()
    ) { selectedIndex -> onTabSelect(tabs[selectedIndex])
    }
}


/**
 * Fallback when the slot has no child or holds a tab type that neither branch above handles.
 */
@Composable
private fun EmptyContent() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("no content yet")
    }
}
