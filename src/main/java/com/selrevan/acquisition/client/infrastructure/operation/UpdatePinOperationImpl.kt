/*
 * Implements the PIN update operation by passing the new value straight to the shared AuthStore,
 * with no checks or state of its own.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.UpdatePinOperation
import com.selrevan.core.domain.tools.AuthStore

internal class UpdatePinOperationImpl(
    private val authStore: AuthStore,

    ) : UpdatePinOperation {
    override suspend operator fun invoke(newValue: String): Unit = authStore.updatePin(newValue)
}
