/*
 * Implements the PIN use case by invoking the PIN operation and returning its result unchanged.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.operation.GetPinOperation
import com.selrevan.acquisition.client.integration.domain.usecase.GetPinUseCase

internal class GetPinUseCaseImpl(
    private val getPinOperation: GetPinOperation,
) : GetPinUseCase() {
    override suspend fun build(args: Unit) = getPinOperation()
}
