/*
 * Contract for a suspending read of e-coupon preference entries, returned as plain strings rather
 * than TicketNumber values.
 */
package com.selrevan.sportsbook.postbetting.domain.operation

interface GetECouponsPrefOperation {
    suspend operator fun invoke(): List<String>

}
