/*
 * Passes a new PIN attempt count to AuthStore as given; no range or sign check is made here.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.SetPinAttemptCounterOperation
import com.selrevan.core.domain.tools.AuthStore

internal class SetPinAttemptCounterOperationImpl(
    private val authStore: AuthStore
): SetPinAttemptCounterOperation {

    override suspend operator fun invoke(newValue: Int) {
        authStore.setPinAttemptCounter(newValue)
    }
}
