/*
 * Contract for a suspending delete of one e-coupon, identified by a plain string id.
 */
package com.selrevan.sportsbook.postbetting.domain.operation

interface DeleteECouponOperation {
    suspend operator fun invoke(deleteECouponId: String)
}
