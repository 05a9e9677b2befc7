/*
 * Forwards a plain-text PIN unchanged to the update operation, with no validation or
 * transformation at this level.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.operation.UpdatePinOperation
import com.selrevan.acquisition.client.integration.domain.usecase.UpdatePinUseCase

class UpdatePinUseCaseImpl(
    private val updatePinOperation: UpdatePinOperation
): UpdatePinUseCase() {
    override suspend fun build(plainPin: String) {
        updatePinOperation.invoke(plainPin)
    }

}
