/*
 * Configures one offers-sync run by attaching start, success and error callbacks to the builder.
 * The stateRelevant flag and the view model go to both result callbacks, so either outcome changes
 * view state only when the run is state-relevant. The region, filter and betslip arguments go only
 * to the success callback.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportOffer

internal class VirtualSportViewModelSyncOffersExecute(
    private val onStart: () -> Unit,
    private val stateRelevant: Boolean,
    private val viewModel: VirtualSportViewModel,
    private val regionId: Long?,
    private val marketFilterId: Long?,
    private val syncBetslip: Boolean,
    private val onSuccess: () -> Unit,
) : (SingleUseCaseExecutionScope.UseCaseConfig.Builder<List<VirtualSportOffer>>) -> Unit {

    override fun invoke(builder: SingleUseCaseExecutionScope.UseCaseConfig.Builder<List<VirtualSportOffer>>) {
        builder.disposePrevious(false)

        builder.onStart(
            SyncOffersStartCallback(
                onStart = onStart
            )
        )

        // regionId and marketFilterId are handed on so that the success callback can store the
        // odds under them.
        builder.onSuccess(
            VirtualSportViewModelSyncOffersSuccess(
                stateRelevant = stateRelevant,
                viewModel = viewModel,
                onSuccess = onSuccess,
                regionId = regionId,
                marketFilterId = marketFilterId,
                syncBetslip = syncBetslip,
            )
        )

        builder.onError(
            VirtualSportViewModelSyncOffersError(
                stateRelevant = stateRelevant,
                viewModel = viewModel
            )
        )
    }
}
