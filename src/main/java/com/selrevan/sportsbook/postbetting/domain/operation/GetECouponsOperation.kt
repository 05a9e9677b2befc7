/*
 * Contract for a suspending fetch of tickets for a list of e-coupon ticket numbers; the signature
 * does not promise one ticket per number.
 */
package com.selrevan.sportsbook.postbetting.domain.operation

import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber

interface GetECouponsOperation {
    suspend operator fun invoke(eCouponIds: List<TicketNumber>): List<Ticket>

}
