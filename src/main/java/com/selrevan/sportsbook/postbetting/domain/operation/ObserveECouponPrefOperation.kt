/*
 * Contract that suspends to obtain a flow of e-coupon preference lists, typed as TicketNumber
 * values, unlike GetECouponsPrefOperation's plain strings.
 */
package com.selrevan.sportsbook.postbetting.domain.operation

import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber
import kotlinx.coroutines.flow.Flow

interface ObserveECouponPrefOperation {
    suspend operator fun invoke(): Flow<List<TicketNumber>>
}
