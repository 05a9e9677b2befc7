/*
 * Takes loaded market filters, stores them and syncs offers for the first filter's region and
 * market, with the loading and content handlers as callbacks.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.selrevan.core.domain.StateEmpty
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportMarketsFilter

internal class MarketFiltersResultHandler(private val viewModel: VirtualSportViewModel) : (List<VirtualSportMarketsFilter>) -> Unit {
    override fun invoke(result: List<VirtualSportMarketsFilter>) {
        // An empty list marks the filters state empty and returns before marketFilters is
        // replaced, so the list stored before stays.
        if (result.isEmpty()) {
            viewModel.viewState.apply {
                value = value.copy(filtersState = StateEmpty)
            }
            return
        }
        val regionId = result.first().regionId
        // Null when the first filter has no markets or its first market has no ids; for example,
        // an empty markets list gives a null marketId.
        val marketId = result.first().markets.firstOrNull()?.ids?.firstOrNull()
        viewModel.marketFilters = result

        viewModel.syncOffers(
            regionId = regionId,
            marketId = marketId,
            onSuccess = MarketFiltersContentHandler(viewModel),
            onStart = MarketFiltersLoadingHandler(viewModel)
        )
    }
}
