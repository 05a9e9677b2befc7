/*
 * Removes one ticket number's string value from ECouponIdsStore; an id that is absent leaves the
 * list unchanged, though storage is rewritten and observers still get the list.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.persistance.operation

import com.selrevan.sportsbook.postbetting.domain.operation.DeleteECouponPrefOperation
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.ECouponIdsStore
import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber

class DeleteECouponPrefOperationImpl(
    private val eCouponIdsStore: ECouponIdsStore
) : DeleteECouponPrefOperation {
    override suspend fun invoke(ticketNumber: TicketNumber) =
        eCouponIdsStore.deleteECoupon(ticketNumber.value)
}
