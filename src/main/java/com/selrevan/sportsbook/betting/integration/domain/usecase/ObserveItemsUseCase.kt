/*
 * Turns the betslip cache's coupon stream into flows of coupon items, either for one coupon type
 * or merged across several types. Each emission of cache.coupons is mapped again, so collectors
 * see the items change as the cache changes.
 */
package com.selrevan.sportsbook.betting.integration.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.persistence.BetslipCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveItemsUseCase(
    private val cache: BetslipCache
) : FlowUseCase<CouponType, List<CouponItem>>() {

    /**
     * A missing coupon for the requested type becomes an empty list. Otherwise the items are
     * copied with toList on every emission.
     */
    override fun build(args: CouponType): Flow<List<CouponItem>> =
        cache.coupons.map { coupons ->
            when (args) {
                CouponType.LIVE -> coupons.live
                CouponType.PREMATCH -> coupons.prematch
                CouponType.BETGAMES -> coupons.betgames
            }?.items?.toList() ?: emptyList()
        }

    /**
     * Items are concatenated in the order of args. A type listed twice adds its items twice, and
     * an empty args list emits empty lists.
     */
    fun build(args: List<CouponType>): Flow<List<CouponItem>> =
        cache.coupons.map { coupons ->
            val result: MutableList<CouponItem> = mutableListOf()
            args.forEach {
                val items = when (it) {
                    CouponType.LIVE -> coupons.live
                    CouponType.PREMATCH -> coupons.prematch
                    CouponType.BETGAMES -> coupons.betgames
                }?.items?.toList() ?: emptyList()
                result.addAll(items)
            }
            result
        }
}
