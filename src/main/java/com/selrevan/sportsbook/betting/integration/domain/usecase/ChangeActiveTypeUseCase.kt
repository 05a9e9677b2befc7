/*
 * Sets the active coupon type to the given value unconditionally, whereas AddItemUseCase changes
 * it only under the conditions in changeActiveTypeIfNeeded.
 */
package com.selrevan.sportsbook.betting.integration.domain.usecase

import com.selrevan.core.domain.SynchronousUseCase
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.persistence.BetslipCache

class ChangeActiveTypeUseCase(
    private val cache: BetslipCache
) : SynchronousUseCase<CouponType, Unit>() {

    override fun build(args: CouponType) {
        cache.updateActiveType(args)
    }
}
