/*
 * Reads the limit from GetRGLimitsOperation and returns it wrapped in an RGLimitStatus, always
 * passing true as the second argument.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.operation.GetRGLimitsOperation
import com.selrevan.acquisition.client.integration.domain.entity.RGLimitStatus
import com.selrevan.acquisition.client.integration.domain.usecase.GetRGLimitsUseCase

internal class GetRGLimitsUseCaseImpl(
    private val operation: GetRGLimitsOperation
) : GetRGLimitsUseCase() {

    override suspend fun build(args: Unit): RGLimitStatus {
        val limit = operation.getRGLimits()
        return RGLimitStatus(limit, true)
    }
}
