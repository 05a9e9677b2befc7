/*
 * Suspending contract that submits a Coupon with its BetslipSettings under a request UUID and
 * returns a TicketProcessing; two Boolean flags, for deposit account use and e-coupon betting, are
 * passed along with it.
 */
package com.selrevan.sportsbook.betting.domain.api.operation

import com.selrevan.sportsbook.betting.domain.valueObject.TicketProcessing
import com.selrevan.sportsbook.betting.integration.domain.entity.BetslipSettings
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon

interface CreateTicketOperation {
    suspend operator fun invoke(
        requestUUID: String,
        coupon: Coupon,
        settings: BetslipSettings,
        useDepositAccount: Boolean,
        betECoupon: Boolean,
    ): TicketProcessing
}
