/*
 * Exposes freezeAccount3m as a use case with no arguments, delegating to the operation and
 * returning its String result unchanged.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.operation.RGFreezeAccount3mOperation
import com.selrevan.acquisition.client.integration.domain.usecase.FreezeAccount3mUseCase

class FreezeAccount3mUseCaseImpl(
    private val operation: RGFreezeAccount3mOperation
): FreezeAccount3mUseCase() {
    override suspend fun build(args: Unit) : String =
        operation.freezeAccount3m()
}
