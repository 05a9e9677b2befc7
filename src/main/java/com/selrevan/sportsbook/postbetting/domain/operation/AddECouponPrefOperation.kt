/*
 * Contract for a suspending call that adds one ticket number to e-coupon preferences.
 */
package com.selrevan.sportsbook.postbetting.domain.operation

import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber

interface AddECouponPrefOperation {
    suspend operator fun invoke(ticketNumber: TicketNumber)
}
