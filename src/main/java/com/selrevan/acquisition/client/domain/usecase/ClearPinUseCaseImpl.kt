/*
 * Implements ClearPinUseCase by calling the injected ClearPinOperation from build; the Unit
 * argument goes unused.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.operation.ClearPinOperation
import com.selrevan.acquisition.client.integration.domain.usecase.ClearPinUseCase

class ClearPinUseCaseImpl(
    private val clearPinOperation: ClearPinOperation
) : ClearPinUseCase() {

    override suspend fun build(args: Unit) {
        clearPinOperation()
    }
}
