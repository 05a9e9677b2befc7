/*
 * Runs the bulk e-coupon preference deletion with no input. The use case takes Unit, passes
 * nothing to DeleteAllECouponPrefOperation, adds no logic and returns Unit.
 */
package com.selrevan.sportsbook.postbetting.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.postbetting.domain.operation.DeleteAllECouponPrefOperation

class DeleteAllECouponsPrefUseCase(
    private val deleteAllECouponPrefOperation: DeleteAllECouponPrefOperation
) : UseCase<Unit, Unit>() {

    override suspend fun build(args: Unit) {
        deleteAllECouponPrefOperation()
    }
}
