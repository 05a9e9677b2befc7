/*
 * Renders the prematch offer as one lazy list, which may hold an optional header, a market
 * selector, and either an error view, an empty view or the grouped match tiles. The composable
 * turns the market and offer UiStates into loading, empty and error flags. A when block picks one
 * body for the list from those flags, with error checked before empty and both before the offer.
 * The private extensions decide from the market definition whether the selector is shown, and they
 * set the padding under each group label.
 */
package com.selrevan.sportsbook.choice.gui.prematch.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.app.SharedRes
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.domain.contentOrNull
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.components.tooling.translate
import com.selrevan.gui.filter.SelectorFilterButton
import com.selrevan.sportsbook.choice.gui.prematch.toItemKey
import com.selrevan.sportsbook.choice.ui.prematch.MarketsDefinition
import com.selrevan.sportsbook.choice.ui.prematch.OfferListActions
import com.selrevan.sportsbook.choice.ui.prematch.OfferMarketFilterActions
import com.selrevan.sportsbook.choice.ui.prematch.PrematchGroupedOffer

/**
 * Offer list with market selector header and state handling.
 *
 * An optional [headerItem] is placed above the market selector.
 */
@Composable
public fun FilteredOfferSection(
    market: UiState<MarketsDefinition>,
    offer: UiState<List<PrematchGroupedOffer>>,
    selectedOdds: Set<Long>,
    marketFilterActions: OfferMarketFilterActions,
    offerActions: OfferListActions,
    onClearFilter: () -> Unit,
    listState: LazyListState,
    modifier: Modifier = Modifier,
    headerItem: (@Composable () -> Unit)? = null,
) {
    // Holds a definition only when the market state is StateContent, so loading, empty and error
    // market states all give null and hide the selector.
    val definition = remember(market) { (market as? StateContent<MarketsDefinition>)?.item }
    // Either state can set a flag, so several flags can be true at once; the when block below
    // settles which one wins.
    val isLoadInProgress = remember(market, offer) { market is StateLoading || offer is StateLoading }
    val emptyState = remember(market, offer) { market is StateEmpty || offer is StateEmpty }
    val errorState = remember(market, offer) { market is StateError || offer is StateError }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The 48 dp top padding leaves the first list row below the top of the Box.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(top = 48.dp, bottom = 24.dp),
        ) {
            if (headerItem != null) {
                item(key = "headerItem") { headerItem() }
            }
            // isShown returns false for a null definition, so the non-null assertion inside this
            // item only runs when a definition exists.
            if (definition.isShown()) {
                item(key = "marketFilter") {
                    val selectedMarketName = definition!!.selected.name
                    SelectorFilterButton(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        selectedFilterName = selectedMarketName,
                        onClick = marketFilterActions::openMarketSelector,
                    )
                }
            }
            when {
                // Error is checked first, so an error in either state shows the error view even
                // while the other state is loading or empty.
                errorState -> {
                    item(key = "errorView") {
                        GeneralErrorView(
                            onRefresh = offerActions::refresh,
                        )
                    }
                }

                emptyState -> {
                    item(key = "emptyView") {
                        SportEmptyView(
                            title = sharedString(SharedRes.strings.prematch_sport_empty_events_title),
                            onFilterClear = onClearFilter,
                        )
                    }
                }

                // Offer rows are only added when no state is loading, empty or in error; during
                // loading the list keeps only the header and selector, with the indicator drawn
                // over it.
                !isLoadInProgress -> offerItems(offer, definition, offerActions, selectedOdds)
            }
        }
        // Drawn after the LazyColumn inside the Box, so it sits on top of the list.
        if (isLoadInProgress) {
            PrematchProgressIndicator()
        }
    }
}

private fun LazyListScope.offerItems(
    offerState: UiState<List<PrematchGroupedOffer>>,
    marketDefinition: MarketsDefinition?,
    offerActions: OfferListActions,
    selectedOdds: Set<Long>,
) {
    // Adds nothing unless the offer state carries content.
    offerState.contentOrNull()?.let { groups ->
        groups.forEach { group ->
            if (groups.size > 1) {
                // Labels only appear when there are two or more groups. The key is built from the
                // group title.
                item(key = "group label ${group.title}") {
                    HeaderLabel(
                        text = group.title.translate(),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        labelSize = LabelSize.H2,
                        verticalPadding = marketDefinition.getPaddingByDefinition(),
                    )
                }
            } else if (marketDefinition.isShown()) {
                // This branch only runs when there is a single group, so the fixed "spacer" key is
                // used at most once.
                item(key = "spacer") { Spacer(modifier = Modifier.height(0.dp)) }
            }
            // Each tile key is built from the tile, the selected market and its index. A tile can
            // therefore get a new key when the selected market changes.
            itemsIndexed(
                items = group.matchtiles,
                key = { index, state ->
                    state.toItemKey(marketDefinition?.selected, index)
                },
            ) { _, state ->
                PrematchTile(
                    viewState = state,
                    selectedOdds = selectedOdds,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    onClick = {
                        offerActions.openMatchDetail(state.match)
                    },
                    onStatsClick = {
                        offerActions.openMatchStatistics(state.match)
                    },
                    onOddClick = { odd ->
                        offerActions.toggleOddSelection(state.match, odd)
                    },
                )
            }
        }
    }
}

/**
 * With the selector shown, labels use the standard H2 vertical padding; otherwise they use only 24
 * dp below.
 */
@Suppress("MagicNumber")
private fun MarketsDefinition?.getPaddingByDefinition(): PaddingValues {
    return if (isShown()) {
        LabelSize.H2.verticalPadding
    } else {
        PaddingValues(bottom = 24.dp)
    }
}

/**
 * True only when more than one market is available. For example, 2 available markets give true,
 * while 1 market or a null definition give false.
 */
private fun MarketsDefinition?.isShown(): Boolean = (this?.available?.size ?: 0) > 1
