/*
 * Converts a coupon to the kind named by args.to. If the coupon's key already equals args.to, the
 * same coupon comes back, and a MultiwinCoupon gets initializeSplit called on it first. Otherwise
 * a Maxicombi, Multiwin or Ako coupon goes through its toCoupon extension, and any other kind
 * throws IllegalStateException.
 */
package com.selrevan.sportsbook.betting.integration.domain.usecase

import com.selrevan.core.domain.SynchronousUseCase
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.AkoCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.MaxicombiCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.MultiwinCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.transitions.toCoupon

class TransformCouponUseCase : SynchronousUseCase<TransformCouponArgs, Coupon>() {
    override fun build(args: TransformCouponArgs) = args.coupon.let { fromCoupon ->
        if (fromCoupon.key == args.to) {
            return@let fromCoupon.ensureMultiwinInitialization()
        }
        return@let when (fromCoupon) {
            is MaxicombiCoupon -> fromCoupon.toCoupon(key = args.to)
            is MultiwinCoupon -> fromCoupon.toCoupon(key = args.to)
            is AkoCoupon -> fromCoupon.toCoupon(key = args.to)
            else -> error("$fromCoupon cannot be transformed into ${args.to}.")
        }
    }

    private fun Coupon.ensureMultiwinInitialization(): Coupon {
        // apply returns the same instance after initializeSplit, so the caller receives the very
        // object it passed in, not a copy.
        return if (this is MultiwinCoupon) this.apply {
            initializeSplit()
        } else this
    }
}
