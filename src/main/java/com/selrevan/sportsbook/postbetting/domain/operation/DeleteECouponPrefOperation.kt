/*
 * Contract for a suspending removal of one ticket number from e-coupon preferences.
 */
package com.selrevan.sportsbook.postbetting.domain.operation

import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber

interface DeleteECouponPrefOperation {
    suspend operator fun invoke(ticketNumber: TicketNumber)
}
