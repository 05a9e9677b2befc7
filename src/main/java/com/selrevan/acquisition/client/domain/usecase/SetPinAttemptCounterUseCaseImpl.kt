/*
 * Forwards a PIN attempt counter unchanged to the operation that sets it, with no check on its
 * range or sign.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.operation.SetPinAttemptCounterOperation
import com.selrevan.acquisition.client.integration.domain.usecase.SetPinAttemptCounterUseCase

class SetPinAttemptCounterUseCaseImpl(
    private val setPinAttemptCounterOperation: SetPinAttemptCounterOperation,
): SetPinAttemptCounterUseCase() {
    override suspend fun build(counter: Int) {
        setPinAttemptCounterOperation.invoke(counter)
    }
}
