/*
 * Exposes the formatted time-since-start stream as an input-less flow use case, passing each
 * emitted string straight through.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.app.integration.domain.operation.GetFormattedTimeSinceStartOperation
import com.selrevan.core.domain.FlowUseCase

import kotlinx.coroutines.flow.Flow

class GetElapsedTimeSinceStartupUseCase(
    private val getFormattedTimeSinceStartOperation: GetFormattedTimeSinceStartOperation,
) : FlowUseCase<Unit, String>() {
    override fun build(args: Unit): Flow<String> =
        getFormattedTimeSinceStartOperation.time()
}
