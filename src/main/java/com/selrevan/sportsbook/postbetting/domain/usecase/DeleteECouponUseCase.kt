/*
 * Deletes one e-coupon by passing the TicketNumber's raw value to DeleteECouponOperation.
 */
package com.selrevan.sportsbook.postbetting.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.postbetting.domain.operation.DeleteECouponOperation
import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber

class DeleteECouponUseCase(private val deleteECouponOperation: DeleteECouponOperation) :
    UseCase<TicketNumber, Unit>() {

    override suspend fun build(args: TicketNumber) {
        // Unlike the preference use cases, the value goes to the operation without the
        // asTicketNumber conversion.
        deleteECouponOperation(args.value)
    }
}
