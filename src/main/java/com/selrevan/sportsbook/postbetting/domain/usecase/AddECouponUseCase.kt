/*
 * Stores an e-coupon preference for one ticket by passing the TicketNumber's value through
 * asTicketNumber before handing it to AddECouponPrefOperation.
 */
package com.selrevan.sportsbook.postbetting.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.postbetting.domain.ext.asTicketNumber
import com.selrevan.sportsbook.postbetting.domain.operation.AddECouponPrefOperation
import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber

class AddECouponUseCase(private val addECouponPrefOperation: AddECouponPrefOperation) :
    UseCase<TicketNumber, Unit>() {

    override suspend fun build(args: TicketNumber) {
        // The operation receives the converted value, not args itself, so its input type comes
        // from asTicketNumber.
        addECouponPrefOperation(args.value.asTicketNumber())
    }
}
