/*
 * Replaces the search view state's items with one immutable list, the coupons followed by the
 * quick bets, then asks the view model to update the selected odds.
 */
package com.selrevan.sportsbook.choice.ui.search

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem
import kotlinx.collections.immutable.toImmutableList

internal class CouponListsCombiner(
    private val viewModel: SearchViewModel,
) : (List<CouponItem>, List<CouponItem>) -> Unit {
    override fun invoke(
        coupons: List<CouponItem>,
        quickBets: List<CouponItem>,
    ) {
        viewModel.viewState.value = viewModel.viewState.value.copy(
            items = (coupons + quickBets).toImmutableList()
        )
        // Called only after the combined items have been written to the view state.
        viewModel.updateSelectedOdds()
    }

}
