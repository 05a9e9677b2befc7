/*
 * Returns the current e-coupon ids as plain strings, taken from the store's latest emitted list
 * rather than read from storage.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.persistance.operation

import com.selrevan.sportsbook.postbetting.domain.operation.GetECouponsPrefOperation
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.ECouponIdsStore

class GetECouponPrefOperationImpl(
    private val eCouponIdsStore: ECouponIdsStore
) : GetECouponsPrefOperation {
    override suspend fun invoke(): List<String> = eCouponIdsStore.getECoupons()
}
