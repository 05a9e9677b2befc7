/*
 * Reacts to a selected market type for one sport by marking it selected in the market state and
 * then asking the view model to refresh the offer for that type and sport.
 */
package com.selrevan.sportsbook.choice.ui.prematch.league

import com.arkivanov.decompose.value.update
import com.selrevan.core.domain.StateContent
import com.selrevan.sportsbook.choice.domain.entity.MarketType

internal class SelectedMarketTypeHandler(
    private val viewModel: PrematchLeagueViewModel,
    private val sportId: Long
) : (MarketType?) -> Unit {

    override fun invoke(type: MarketType?) {
        // A null type changes nothing and triggers no refresh.
        if (type == null) return

        viewModel.viewState.update {
            val market = it.market

            // If the market is not content yet, for example still loading, state is kept as is,
            // but the offer refresh below still runs.
            if (market is StateContent) {
                it.copy(market = StateContent(market.item.copy(selected = type)))
            } else {
                it
            }
        }

        viewModel.refreshOffer(type, sportId)
    }
}
