/*
 * Implements the screen contract with fixed data for previews. The given state is wrapped once and
 * nothing here updates it. The tab slot is empty, every action does nothing, and no events are
 * emitted.
 */
package com.selrevan.sportsbook.choice.ui.live.detail

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.ui.OpptyBundleViewItem
import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailViewState.Companion.Tab
import com.selrevan.sportsbook.choice.ui.live.detail.tab.LiveDetailTab
import com.selrevan.sportsbook.choice.ui.live.detail.tab.LiveDetailTabDestination
import com.selrevan.sportsbook.choice.ui.prematch.MarketViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class LiveDetailScreenPreview(
    uiState: LiveDetailViewState,
) : LiveDetailScreen {
    /**
     * Exposed as a read-only Value, so observers only ever see uiState.
     */
    override val viewState: Value<LiveDetailViewState> = MutableValue(uiState)

    /**
     * An empty ChildSlot creates no tab child, so no tab content appears.
     */
    override val tabNavigation: Value<ChildSlot<LiveDetailTabDestination, LiveDetailTab>> = MutableValue(ChildSlot())

    /**
     * Every callback returns Unit at once, so clicks, toggles and refreshes have no effect.
     */
    override val actions: LiveDetailScreen.Actions =
        object : LiveDetailScreen.Actions {
            override fun onTabClick(tab: Tab) = Unit

            override fun onMatchPinClick() = Unit

            override fun refresh(): Unit = Unit

            override fun openWebLink(url: String) = Unit

            override fun setHeaderColor(color: String?) = Unit

            override fun toggleMarketFavorite(market: MarketViewState) = Unit

            override fun toggleOddSelection(odd: Odd) = Unit

            override fun toggleBundle(item: OpptyBundleViewItem) = Unit

            override fun openMarketInfo(id: Long) = Unit

            override fun closeMarketInfo() = Unit

            override fun toggleMarketCollapse(marketId: Long) = Unit
        }

    /**
     * emptyFlow completes without emitting, so event collectors never react.
     */
    override val events: Flow<LiveDetailEvent> = emptyFlow()
}
