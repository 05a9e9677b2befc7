/*
 * Implements the odds screen contract with a fixed state for previews. The state value never
 * changes, no events are emitted, and every action ignores its input. The three bet builder
 * actions fall back to the interface's empty defaults.
 */
package com.selrevan.sportsbook.choice.ui.prematch.eventdetail.eventDetailOdds

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.ui.OpptyBundleViewItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class EventDetailOddsScreenPreview(
    uiState: EventDetailOddsViewState,
) : EventDetailOddsScreen {
    /**
     * Wrapping the state in MutableValue gives the Value type the screen needs, and nothing here
     * ever sets it again.
     */
    override val viewState: Value<EventDetailOddsViewState> = MutableValue(uiState)
    /**
     * emptyFlow completes at once, so collectors of events receive nothing.
     */
    override val event: Flow<EventDetailOddsEvent> = emptyFlow()

    override val actions: EventDetailOddsScreen.Actions = object : EventDetailOddsScreen.Actions {

        override fun toggleOddSelection(odd: Odd) {
            // nothing to do
        }

        override fun refresh() {
            // nothing to do
        }

        override fun toggleMarketFavorite(marketTypeId: Long) {
            // nothing to do
        }

        override fun toggleBundle(item: OpptyBundleViewItem) {
            // nothing to do
        }

        override fun toggleMarketCollapse(marketId: Long) {
            // nothing to do
        }

        override fun openMarketInfo(id: Long) {
            // nothing to do
        }

        override fun closeMarketInfo() {
            // nothing to do
        }

        override fun openWebLink(url: String) {
            // nothing to do
        }
    }
}
