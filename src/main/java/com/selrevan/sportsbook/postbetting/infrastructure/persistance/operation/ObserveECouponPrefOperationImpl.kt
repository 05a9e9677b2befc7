/*
 * Exposes the store's id flow to the domain as ticket numbers, wrapping each string id in
 * TicketNumber on every emission.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.persistance.operation

import com.selrevan.sportsbook.postbetting.domain.operation.ObserveECouponPrefOperation
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.ECouponIdsStore
import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveECouponPrefOperationImpl(
    private val eCouponIdsStore: ECouponIdsStore
) : ObserveECouponPrefOperation {
    override suspend fun invoke(): Flow<List<TicketNumber>> {
        // The source is a state flow, so a new collector first gets the current ids.
        return eCouponIdsStore.observeECoupons().map { ids ->
            ids.map { TicketNumber(it) }
        }
    }
}
