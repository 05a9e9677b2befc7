/*
 * Handles a failed filters load by emptying the stored filters and the chip items and by recording
 * the throwable in the filters state as StateError.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.selrevan.core.domain.StateError

internal class MarketFiltersErrorHandler(
    private val viewModel: VirtualSportViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.marketFilters = emptyList()
        viewModel.viewState.apply {
            value = value.copy(filtersState = StateError(throwable))
        }
        viewModel.chipFilterViewModel.setItems(emptyList())
    }
}
