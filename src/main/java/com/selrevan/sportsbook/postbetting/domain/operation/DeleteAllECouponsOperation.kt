/*
 * Contract for a suspending call, with no arguments and no result, deleting all e-coupons.
 */
package com.selrevan.sportsbook.postbetting.domain.operation

interface DeleteAllECouponsOperation {
    suspend operator fun invoke()
}
