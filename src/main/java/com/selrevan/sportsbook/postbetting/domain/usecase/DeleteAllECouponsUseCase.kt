/*
 * Runs DeleteAllECouponsOperation, which is separate from the preference deletion, with no
 * arguments. The use case takes and returns Unit and adds no logic.
 */
package com.selrevan.sportsbook.postbetting.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.postbetting.domain.operation.DeleteAllECouponsOperation

class DeleteAllECouponsUseCase(private val deleteAllECouponsOperation: DeleteAllECouponsOperation) :
    UseCase<Unit, Unit>() {

    override suspend fun build(args: Unit) {
        deleteAllECouponsOperation()
    }
}
