/*
 * Exposes freezeAccount24h as a use case with no arguments, delegating to the operation and
 * returning its String result unchanged.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.operation.RGFreezeAccount24hOperation
import com.selrevan.acquisition.client.integration.domain.usecase.FreezeAccount24hUseCase

class FreezeAccount24hUseCaseImpl(
    private val operation: RGFreezeAccount24hOperation
): FreezeAccount24hUseCase() {
    override suspend fun build(args: Unit) : String =
        operation.freezeAccount24h()
}
