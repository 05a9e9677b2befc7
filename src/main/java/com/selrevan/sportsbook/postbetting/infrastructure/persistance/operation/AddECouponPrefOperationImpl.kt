/*
 * Adapts the domain AddECouponPrefOperation to ECouponIdsStore by passing the ticket number's
 * string value, so an id that is already stored is not added twice.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.persistance.operation

import com.selrevan.sportsbook.postbetting.domain.operation.AddECouponPrefOperation
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.ECouponIdsStore
import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber

class AddECouponPrefOperationImpl(
    private val eCouponIdsStore: ECouponIdsStore
) : AddECouponPrefOperation {
    override suspend fun invoke(ticketNumber: TicketNumber) {
        eCouponIdsStore.addECoupon(ticketNumber.value)
    }
}
