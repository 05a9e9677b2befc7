/*
 * Declares the contract a UI layer renders against: an observable state value, a stream of one-off
 * events, and an action sink for user input. That input covers odd selection, favorites,
 * collapsing, bundles and market info.
 */
package com.selrevan.sportsbook.choice.ui.prematch.eventdetail.eventDetailOdds

import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.ui.OpptyBundleViewItem
import kotlinx.coroutines.flow.Flow

interface EventDetailOddsScreen : AnticorruptionComponent {
    val viewState: Value<EventDetailOddsViewState>
    val event: Flow<EventDetailOddsEvent>
    val actions: Actions

    interface Actions {
        fun toggleOddSelection(odd: Odd)

        fun refresh()

        fun toggleMarketFavorite(marketTypeId: Long)

        fun toggleBundle(item: OpptyBundleViewItem)

        fun toggleMarketCollapse(marketId: Long)

        fun openMarketInfo(id: Long)

        fun closeMarketInfo()

        fun openWebLink(url: String)

        /**
         * These three bet builder actions have empty default bodies, so implementers may skip
         * overriding them.
         */
        fun showBetBuilderInfo() = Unit

        fun hideBetBuilderInfo() = Unit

        fun openBetBuilderRegulations() = Unit
    }
}

fun EventDetailOddsScreenPreviewDefault() = EventDetailOddsScreenPreview(EventDetailOddsViewState())
