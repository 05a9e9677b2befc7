/*
 * Callback that, for a state-relevant sync, clears the market filters and sets emptyState to true
 * in the view state.
 */
package com.selrevan.sportsbook.choice.ui.virtual

internal class VirtualSportViewModelSyncOffersForCurrentSetEmpty(
    private val stateRelevant: Boolean,
    private val viewModel: VirtualSportViewModel,
) : () -> Unit {

    override fun invoke() {
        if (stateRelevant) {
            viewModel.viewState.value = viewModel.viewState.value.copy(
                marketFilters = emptyList(),
                emptyState = true,
            )
        }
    }
}
