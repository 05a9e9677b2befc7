/*
 * Clears every stored e-coupon id through ECouponIdsStore, which removes the key and emits an
 * empty list to observers.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.persistance.operation

import com.selrevan.sportsbook.postbetting.domain.operation.DeleteAllECouponPrefOperation
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.ECouponIdsStore

class DeleteAllECouponsPrefOperationImpl(
    private val eCouponIdsStore: ECouponIdsStore
) : DeleteAllECouponPrefOperation {
    override suspend fun invoke() = eCouponIdsStore.deleteAllECoupons()
}
