/*
 * Start callback for a state-relevant sync: it clears emptyState in the view state, then asks the
 * view model to prepare the product menu.
 */
package com.selrevan.sportsbook.choice.ui.virtual

internal class VirtualSportViewModelSyncOffersForCurrentSetStart(
    private val stateRelevant: Boolean,
    private val viewModel: VirtualSportViewModel,
) : () -> Unit {

    override fun invoke() {
        if (stateRelevant) {
            viewModel.viewState.value = viewModel.viewState.value.copy(
                emptyState = false,
            )

            viewModel.prepareProductMenu()
        }
    }
}
