/*
 * Reads the PIN attempt counter from the shared AuthStore on each invocation, returning it
 * unchanged without caching or range checks.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.GetPinAttemptCounterOperation
import com.selrevan.core.domain.tools.AuthStore

internal class GetPinAttemptCounterOperationImpl(
    private val authStore: AuthStore,
) : GetPinAttemptCounterOperation {

    override suspend fun invoke(): Int = authStore.getPinAttemptCounter()
}
