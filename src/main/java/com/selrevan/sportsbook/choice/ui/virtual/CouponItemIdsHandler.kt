/*
 * Stores the ids of the current coupon items in the view state as the set of checked item ids.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem

internal class CouponItemIdsHandler(private val viewModel: VirtualSportViewModel) : (List<CouponItem>) -> Unit {
    override fun invoke(result: List<CouponItem>) {
        val ids = result.map { it.id }
        viewModel.viewState.apply {
            // toHashSet drops duplicate ids, and an empty list gives an empty set.
            value = value.copy(couponCheckedItemIds = ids.toHashSet())
        }
    }
}
