/*
 * Implements the PIN attempt counter use case by invoking the counter operation with no input and
 * returning its result unchanged.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.operation.GetPinAttemptCounterOperation
import com.selrevan.acquisition.client.integration.domain.usecase.GetPinAttemptCounterUseCase

internal class GetPinAttemptCounterUseCaseImpl(
    private val getPinAttemptCounterOperation: GetPinAttemptCounterOperation,
) : GetPinAttemptCounterUseCase() {
    override suspend fun build(args: Unit) = getPinAttemptCounterOperation()
}
