/*
 * Passes a coupon item to BetslipViewModel.onItemAdd tagged as CouponType.LIVE.
 */
package com.selrevan.sportsbook.betting.ui.betslip

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType

internal class OnAddLiveOddDeeplinkItemHandler(private val model: BetslipViewModel) : (CouponItem?) -> Unit {
    override fun invoke(item: CouponItem?) {
        // A null item is silently skipped, and onItemAdd is not called.
        item?.let { model.onItemAdd(it, CouponType.LIVE) }
    }
}
