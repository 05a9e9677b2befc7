/*
 * Asks AuthStore to increase the PIN attempt counter and passes back the Boolean the store
 * returns, without interpreting it.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.IncreasePinAttemptCounterOperation
import com.selrevan.core.domain.tools.AuthStore

internal class IncreasePinAttemptCounterOperationImpl(
    private val authStore: AuthStore,
) : IncreasePinAttemptCounterOperation {

    override suspend fun invoke(): Boolean = authStore.increasePinAttemptCounter()
}
