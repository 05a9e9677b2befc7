/*
 * Removes the e-coupon preference for one ticket by converting the TicketNumber's value with
 * asTicketNumber and passing the result to DeleteECouponPrefOperation.
 */
package com.selrevan.sportsbook.postbetting.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.postbetting.domain.ext.asTicketNumber
import com.selrevan.sportsbook.postbetting.domain.operation.DeleteECouponPrefOperation
import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber

class DeleteECouponPrefUseCase(
    private val deleteECouponPrefOperation: DeleteECouponPrefOperation
) : UseCase<TicketNumber, Unit>() {

    override suspend fun build(args: TicketNumber) {
        // AddECouponUseCase uses the same conversion, so adding and deleting a preference hand
        // their operations matching values for a ticket.
        deleteECouponPrefOperation(args.value.asTicketNumber())
    }
}
