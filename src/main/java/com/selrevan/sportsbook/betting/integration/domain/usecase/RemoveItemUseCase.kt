/*
 * Removes one item from a cached coupon, then decides the coupon's fate: it is dropped when empty,
 * a Maxicombi coupon left with one item becomes a solo coupon, and any other coupon is written
 * back. Before an empty coupon is dropped, the active type may move between live and prematch. A
 * completed removal ends with a haptic signal.
 */
package com.selrevan.sportsbook.betting.integration.domain.usecase

import com.selrevan.core.domain.SynchronousUseCase
import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.MaxicombiCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponKey
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.persistence.BetslipCache
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.fetchCoupon
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.removeCoupon
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.updateCoupon

class RemoveItemUseCase(
    private val cache: BetslipCache,
    private val transformCouponUseCase: TransformCouponUseCase,
    private val hapticTool: HapticTool
) : SynchronousUseCase<RemoveItemArgs, Unit>() {

    override fun build(args: RemoveItemArgs) {
        // With no coupon for the source type, the call returns early, changes nothing and gives no
        // haptic signal.
        val coupon: Coupon = cache.fetchCoupon(args.source) ?: return
        coupon.removeItem(args.id)

        when {
            coupon.items.isEmpty() -> {
                cache.swapIfRequired(args.source)
                cache.removeCoupon(args.source)
            }
            // Example: a Maxicombi coupon holding items A and B loses B. One item remains, so it
            // is transformed to SOLO and the transformed coupon is stored in place of the old one.
            coupon.items.size == 1 && coupon is MaxicombiCoupon -> {
                val updatedCoupon = transformCouponUseCase.build(
                    args = TransformCouponArgs(
                        coupon = coupon,
                        to = CouponKey.SOLO
                    )
                )
                cache.updateCoupon(updatedCoupon)
            }
            else -> {
                cache.updateCoupon(coupon)
            }
        }

        hapticTool.performHaptic(HapticTool.Companion.BetAddOrRemove)
    }

    /**
     * Acts only when the emptied coupon is the active one. LIVE and PREMATCH hand over to each
     * other when the other coupon exists. BETGAMES, or a missing counterpart, leaves the active
     * type unchanged.
     */
    private fun BetslipCache.swapIfRequired(type: CouponType) {
        val activeType = fetchActiveType()

        if (activeType != type) {
            return
        }

        when {
            activeType == CouponType.LIVE && cache.fetchPrematch() != null -> {
                cache.updateActiveType(CouponType.PREMATCH)
            }
            activeType == CouponType.PREMATCH && cache.fetchLive() != null -> {
                cache.updateActiveType(CouponType.LIVE)
            }
        }
    }
}
