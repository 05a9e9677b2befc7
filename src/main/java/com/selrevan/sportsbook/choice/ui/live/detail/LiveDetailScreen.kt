/*
 * Defines the contract between the live match detail UI and its logic. The UI reads the tab slot
 * and state, sends user input through actions, and collects one-shot events.
 */
package com.selrevan.sportsbook.choice.ui.live.detail

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.ui.OpptyBundleViewItem
import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailViewState.Companion.Tab
import com.selrevan.sportsbook.choice.ui.live.detail.tab.LiveDetailTab
import com.selrevan.sportsbook.choice.ui.live.detail.tab.LiveDetailTabDestination
import com.selrevan.sportsbook.choice.ui.prematch.MarketViewState

import kotlinx.coroutines.flow.Flow

interface LiveDetailScreen : AnticorruptionComponent {
    /**
     * A Decompose ChildSlot holds zero or one tab child, keyed by its destination.
     */
    val tabNavigation: Value<ChildSlot<LiveDetailTabDestination, LiveDetailTab>>

    interface Actions {
        fun onTabClick(tab: Tab)
        fun onMatchPinClick()
        fun refresh()
        fun openWebLink(url: String)
        fun setHeaderColor(color: String?)
        fun toggleMarketFavorite(market: MarketViewState)
        fun toggleOddSelection(odd: Odd)
        fun toggleBundle(item: OpptyBundleViewItem)
        fun openMarketInfo(id: Long)
        fun closeMarketInfo()
        fun toggleMarketCollapse(marketId: Long)
    }

    val actions: Actions
    val viewState: Value<LiveDetailViewState>
    /**
     * One-shot commands, kept apart from the lasting viewState.
     */
    val events: Flow<LiveDetailEvent>
}

/**
 * Builds a preview screen over a default LiveDetailViewState, with actions that do nothing and no
 * events.
 */
fun LiveDetailScreenPreviewDefault() =
    LiveDetailScreenPreview(
        uiState = LiveDetailViewState(),
    )
