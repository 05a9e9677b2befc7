/*
 * Renders the odds tab of an event detail screen from the view state of an EventDetailOddsScreen
 * and sends every user action back through its Actions. The page subscribes to the state, then
 * picks an error view, a progress indicator or a lazy list of content. In the list, an optional
 * sticky bundles filter comes first, then either bet builder markets or booster insights followed
 * by regular markets. Two dialogs sit outside the list, and a separate event flow can scroll the
 * list back to the top.
 */
package com.selrevan.sportsbook.choice.gui.prematch.eventDetailTabs

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.app.SharedRes
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.contentOrNull
import com.selrevan.design.components.buttons.TertiaryButtonSmall
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.theme.transparentBlack25
import com.selrevan.gui.components.layout.BetboosterItemData
import com.selrevan.gui.components.layout.BetboosterLayout
import com.selrevan.sportsbook.choice.gui.common.bundles.BundlesFilter
import com.selrevan.sportsbook.choice.gui.common.detailMarket.MarketRow
import com.selrevan.sportsbook.choice.gui.common.modal.BetBuilderInfoDialog
import com.selrevan.sportsbook.choice.gui.prematch.components.GeneralErrorView
import com.selrevan.sportsbook.choice.gui.prematch.components.MarketInfoDialog
import com.selrevan.sportsbook.choice.gui.prematch.components.PrematchProgressIndicator
import com.selrevan.sportsbook.choice.ui.BetBoosterViewState
import com.selrevan.sportsbook.choice.ui.prematch.MarketViewState
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.eventDetailOdds.EventDetailOddsEvent
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.eventDetailOdds.EventDetailOddsScreen

import cz.teldedex.sts.R

import kotlinx.coroutines.launch

/**
 * The opt-in is needed for stickyHeader. A caller-supplied state is used only when it is a
 * LazyListState.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EventDetailOddsPage(
    screen: EventDetailOddsScreen,
    modifier: Modifier = Modifier,
    state: ScrollableState? = null,
) {
    // Each new view state recomposes the page, and every branch below reads from this single
    // snapshot.
    val uiState by screen.viewState.subscribeAsState()
    val actions = screen.actions
    // Loading is shown while either markets or booster insights are still loading, so both must
    // finish before any list content appears.
    val showLoading = remember(uiState.markets, uiState.betboosterInsights) {
        uiState.markets is StateLoading || uiState.betboosterInsights is StateLoading
    }
    // Only a markets error shows the error view. An error in insights or bundles just leaves that
    // section out.
    val showError = remember(uiState.markets) { uiState.markets is StateError }
    val isBetBuilderMode = remember(uiState.showBetBuilder) { uiState.showBetBuilder }

    // If the caller passes another kind of ScrollableState, such as a plain scroll state, the cast
    // fails and the page keeps its own remembered list state.
    val listState = state as? LazyListState ?: rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Scroll the list back to the top when the screen asks for it
    LaunchedEffect(screen.event) {
        // Collection restarts only when the event flow instance changes. Events other than
        // ScrollToTop are ignored here.
        screen.event.collect {
            if (it is EventDetailOddsEvent.ScrollToTop) {
                // The scroll runs in its own coroutine so collection is not suspended while the
                // animation runs and can receive the next event at once.
                coroutineScope.launch { listState.animateScrollToItem(0) }
            }
        }
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The order of the checks matters: an error wins over loading, so a failed markets load
        // with insights still loading shows the error view.
        when {
            showError -> GeneralErrorView(
                onRefresh = actions::refresh,
            )
            showLoading -> PrematchProgressIndicator()
            else -> {
                LazyColumn(
                    modifier = Modifier.stsTestTag("eventDetailOddsContent"),
                    state = listState,
                ) {
                    // The filter is added only when bundles have content, and it stays pinned at
                    // the top in both the bet builder and the regular layout.
                    uiState.bundles.contentOrNull()?.let {
                        stickyHeader(key = "bundlesFilter") {
                            BundlesFilter(
                                bundles = it,
                                selectedBundleViewItem = uiState.selectedBundleItem,
                                onSelect = actions::toggleBundle,
                            )
                        }
                    }
                    // In bet builder mode, neither the booster insights nor the regular markets
                    // list is shown, even when they hold content.
                    if (isBetBuilderMode) {
                        item(key = "betBuilderInfo") {
                            BetBuilderInfo(
                                onClick = actions::showBetBuilderInfo,
                                modifier = Modifier.padding(horizontal = 16.dp)
                            )
                        }
                        // Render BetBuilder markets from dedicated betBuilderMarkets list
                        uiState.betBuilderMarkets.contentOrNull()?.let { builderMarkets ->
                            MarketsContent(
                                markets = builderMarkets,
                                selectedOdds = uiState.selectedOdds,
                                collapsedMarkets = uiState.collapsedMarkets,
                                actions = actions,
                                isBetBuilder = true,
                                betBuilderViableOddIds = uiState.betBuilderViableOddIds
                            )
                        }
                    }  else {
                        // Insights come before the regular markets, so the booster block sits
                        // above the first market.
                        uiState.betboosterInsights.contentOrNull()?.let {
                            BetBoosterContent(
                                insights = it,
                                selectedOdds = uiState.selectedOdds,
                                actions = actions,
                            )
                        }
                        uiState.markets.contentOrNull()?.let { marketsToDisplay ->
                            MarketsContent(
                                markets = marketsToDisplay,
                                selectedOdds = uiState.selectedOdds,
                                collapsedMarkets = uiState.collapsedMarkets,
                                actions = actions,
                            )
                        }
                    }
                }
            }
        }
    }

    // The dialog appears whenever the state holds market info, and closing it is left to
    // actions.closeMarketInfo.
    uiState.expandedMarketInfo?.let {
        MarketInfoDialog(
            data = it,
            onDismiss = actions::closeMarketInfo,
            onLinkClicked = actions::openWebLink,
        )
    }

    // This is always called; the boolean inside decides whether anything is drawn.
    BetBuilderInfoDialog(
        showInfoDialog = uiState.showBetBuilderInfo,
        onClose = actions::hideBetBuilderInfo,
        onLinkClick = actions::openBetBuilderRegulations
    )
}

/**
 * A small tertiary button with an info icon that opens the bet builder explanation through
 * onClick.
 */
@Composable
private fun BetBuilderInfo(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val icon = R.drawable.icon_info_round
    val text = sharedString(SharedRes.strings.prematch_betbuilder_info)

    TertiaryButtonSmall(
        modifier = modifier.stsTestTag("betBuilderInfo"),
        text = text,
        icon = icon,
        onClick = onClick
    )
}

/**
 * A private wrapper that turns the state flag into the presence or absence of the imported dialog.
 */
@Composable
private fun BetBuilderInfoDialog(
    showInfoDialog: Boolean,
    onClose: () -> Unit,
    onLinkClick: () -> Unit
) {
    if (showInfoDialog) {
        // The named arguments onDismiss and onPdfLinkClick pick the imported dialog overload, not
        // this function. Renaming them to match this signature would make the call recursive.
        BetBuilderInfoDialog(onDismiss = onClose, onPdfLinkClick = onLinkClick)
    }
}

/**
 * Adds the whole booster block as a single keyed list item rather than one item per insight.
 */
private fun LazyListScope.BetBoosterContent(
    insights: List<BetBoosterViewState>,
    selectedOdds: Set<Long>,
    actions: EventDetailOddsScreen.Actions
) {
    item(key = "betbooster") {
        // The mapping is rebuilt when the insights or the selection change, and an entry is marked
        // selected when its odd id is in selectedOdds.
        val content = remember(insights, selectedOdds) {
            insights.map {
                BetboosterItemData(
                    tipName = it.text,
                    marketName = it.marketName,
                    odd = it.odd,
                    selected = selectedOdds.contains(it.odd.id),
                )
            }
        }

        BetboosterLayout(
            items = content,
            modifier = Modifier
                .padding(top = 24.dp, bottom = 16.dp)
                .stsTestTag("betBooster"),
            onOddClick = { actions.toggleOddSelection(it) }
        )
    }
}

/**
 * Shared by both modes. Regular markets use the defaults, so no bet builder viability filtering is
 * passed to the rows.
 */
private fun LazyListScope.MarketsContent(
    markets: List<MarketViewState>,
    selectedOdds: Set<Long>,
    collapsedMarkets: List<Long>,
    actions: EventDetailOddsScreen.Actions,
    isBetBuilder: Boolean = false,
    betBuilderViableOddIds: List<Long> = emptyList(),
) {
    // Keys are built from market ids, and lazy list keys must be unique, so each market id may
    // appear only once in the list.
    items(
        count = markets.size,
        key = { "market${markets[it].id}" },
    ) {
        val market = markets[it]
        // The separator is drawn inside the item of the market below it. For example, three
        // markets give two separators, and each one scrolls and is disposed with its own market.
        if (it > 0) {
            MarketsSeparator()
        }

        // Collapse state is looked up by the market's id, but favourites are toggled by its
        // typeId, so the favourite callback adapts the row's market to that id.
        MarketRow(
            market = market,
            selectedOdds = selectedOdds,
            isCollapsed = collapsedMarkets.contains(market.id),
            isFavorite = market.isFavorite,
            modifier = Modifier.padding(horizontal = 16.dp),
            openMarketInfo = actions::openMarketInfo,
            toggleMarketFavourite = { favoriteMarket -> actions.toggleMarketFavorite(favoriteMarket.typeId) },
            toggleMarketCollapse = actions::toggleMarketCollapse,
            toggleOddSelection = actions::toggleOddSelection,
            isBetBuilder = isBetBuilder,
            betBuilderViableOddIds = betBuilderViableOddIds
        )
    }
}

/**
 * A 4dp tinted strip with 12dp of space above it that divides consecutive markets.
 */
@Composable
private fun MarketsSeparator(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .padding(top = 12.dp)
            .fillMaxWidth()
            .height(4.dp)
            .background(transparentBlack25)
    )
}
