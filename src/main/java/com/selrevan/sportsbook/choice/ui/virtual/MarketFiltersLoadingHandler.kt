/*
 * Sets only the filters state to loading; MarketFiltersResultHandler passes it to syncOffers as
 * the onStart callback.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.selrevan.core.domain.StateLoading

internal class MarketFiltersLoadingHandler(private val viewModel: VirtualSportViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewState.value =
            viewModel.viewState.value.copy(filtersState = StateLoading)
    }
}
