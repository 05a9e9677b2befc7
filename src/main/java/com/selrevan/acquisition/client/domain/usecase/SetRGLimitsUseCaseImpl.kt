/*
 * Passes an RGLimit straight to setRGLimits on the operation, adding no validation or change, and
 * returns once that call finishes.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.operation.SetRGLimitsOperation
import com.selrevan.acquisition.client.integration.domain.entity.RGLimit
import com.selrevan.acquisition.client.integration.domain.usecase.SetRGLimitsUseCase

class SetRGLimitsUseCaseImpl(
    private val operation: SetRGLimitsOperation
) : SetRGLimitsUseCase() {

    override suspend fun build(args: RGLimit) {
        operation.setRGLimits(args)
    }
}
