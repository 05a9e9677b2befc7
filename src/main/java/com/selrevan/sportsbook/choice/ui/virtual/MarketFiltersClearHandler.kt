/*
 * Resets market filtering by clearing the stored filters and the chip items and by putting the
 * filters state back to loading.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.selrevan.core.domain.StateLoading

internal class MarketFiltersClearHandler(
    private val viewModel: VirtualSportViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.marketFilters = emptyList()
        viewModel.viewState.apply {
            value = value.copy(filtersState = StateLoading)
        }

        viewModel.chipFilterViewModel.setItems(emptyList())
    }
}
