/*
 * Gets e-coupon tickets by calling GetECouponsOperation and returns whatever list that operation
 * produces.
 */
package com.selrevan.sportsbook.postbetting.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.postbetting.domain.operation.GetECouponsOperation
import com.selrevan.sportsbook.postbetting.domain.operation.ObserveECouponPrefOperation
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber

class GetECouponsUseCase(
    private val getECouponsOperation: GetECouponsOperation,
    private val observeECouponPrefOperation: ObserveECouponPrefOperation
) : UseCase<Unit, List<Ticket>>() {
    /**
     * The operation gets a list of exactly one TicketNumber, built from the fixed string below. It
     * is not built from data taken from the observed preference.
     */
    override suspend fun build(args: Unit): List<Ticket> {
        val flow = observeECouponPrefOperation()
        //todo: facilitate with hybrid and actual ticket numbers
        return getECouponsOperation(
            listOf("7956%2C368423880154334551").map { TicketNumber("7956%2C368423880154334551") })
    }
}
