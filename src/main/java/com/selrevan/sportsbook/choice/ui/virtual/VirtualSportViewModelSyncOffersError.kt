/*
 * Offers-sync error callback that records the throwable as the view state's error state.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.selrevan.core.domain.StateError

internal class VirtualSportViewModelSyncOffersError(
    private val stateRelevant: Boolean,
    private val viewModel: VirtualSportViewModel,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // When the sync is not state-relevant, the failure is dropped here.
        if (stateRelevant) {
            viewModel.viewState.value = viewModel.viewState.value.copy(
                state = StateError(throwable)
            )
        }
    }
}
