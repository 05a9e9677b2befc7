/*
 * Increments the PIN attempt counter by invoking IncreasePinAttemptCounterOperation and returns
 * its result unchanged, adding no checks of its own.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.operation.IncreasePinAttemptCounterOperation
import com.selrevan.acquisition.client.integration.domain.usecase.IncreasePinAttemptCounterUseCase

class IncreasePinAttemptCounterUseCaseImpl(
    private val increasePinAttemptCounterOperation: IncreasePinAttemptCounterOperation
) : IncreasePinAttemptCounterUseCase() {

    override suspend fun build(args: Unit) = increasePinAttemptCounterOperation()
}
