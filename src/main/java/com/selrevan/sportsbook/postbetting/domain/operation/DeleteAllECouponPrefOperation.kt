/*
 * Contract for a suspending call, with no arguments and no result, clearing e-coupon preferences.
 */
package com.selrevan.sportsbook.postbetting.domain.operation

interface DeleteAllECouponPrefOperation {
    suspend operator fun invoke()
}
