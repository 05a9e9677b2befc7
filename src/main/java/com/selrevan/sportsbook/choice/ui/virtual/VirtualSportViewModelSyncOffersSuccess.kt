/*
 * Success callback for an offers sync. Odds from every market of every received offer are
 * flattened and stored by region and filter id. Offers are kept on the view model when
 * state-relevant, and the betslip may be refreshed before onSuccess runs.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.selrevan.core.domain.StateEmpty
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.choice.domain.usecase.UpdateBetslipItemsUseCaseArgs
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportOffer

internal class VirtualSportViewModelSyncOffersSuccess(
    private val stateRelevant: Boolean,
    private val viewModel: VirtualSportViewModel,

    private val regionId: Long?,
    private val marketFilterId: Long?,
    private val syncBetslip: Boolean,
    private val onSuccess: () -> Unit,
) : (List<VirtualSportOffer>) -> Unit {

    override fun invoke(items: List<VirtualSportOffer>) {
        // An empty list ends early only when state-relevant. Otherwise it still goes through,
        // storing zero odds and calling onSuccess.
        if (items.isEmpty() && stateRelevant) {
            viewModel.viewState.value = viewModel.viewState.value.copy(
                state = StateEmpty
            )

            return
        }

        viewModel.setVirtualSportAllOffersUseCase.build(
            regionId = regionId,
            gameId = marketFilterId,
            items = items.flatMap { it.markets }
                .flatMap { it.odds }
                .map { it.toOdd() }
        )

        if (stateRelevant) {
            viewModel.offers = items
        }

        // Passes every offer in allOffers, not only this batch, flattened into one list and typed
        // as prematch.
        if (syncBetslip) {
            viewModel.updateBetslipItemsUseCase(
                UpdateBetslipItemsUseCaseArgs(
                    newOffers = viewModel.allOffers.values.flatten(),
                    couponType = CouponType.PREMATCH
                )
            )
        }

        onSuccess.invoke()
    }
}
