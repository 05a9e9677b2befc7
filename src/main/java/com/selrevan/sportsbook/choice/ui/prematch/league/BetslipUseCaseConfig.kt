/*
 * Wires a flow use case over coupon item lists so that each emitted list is turned into a set of
 * ids and stored as the view model's selected odds.
 */
package com.selrevan.sportsbook.choice.ui.prematch.league

import com.selrevan.core.domain.scope.FlowUseCaseExecutionScope
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem

internal class BetslipUseCaseConfig(
    private val viewModel: PrematchLeagueViewModel
) : (FlowUseCaseExecutionScope.FlowUseCaseConfig.Builder<List<CouponItem>, HashSet<Long>>) -> Unit {
    override fun invoke(config: FlowUseCaseExecutionScope.FlowUseCaseConfig.Builder<List<CouponItem>, HashSet<Long>>) {
        // onNext receives the id set made by this mapper, not the raw coupon items.
        config.onMap(CouponItemsToIds)
        config.onNext(SelectedOddIdsSuccess(viewModel))
    }
}
