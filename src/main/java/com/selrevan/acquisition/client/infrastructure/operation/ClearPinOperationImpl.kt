/*
 * Deletes the stored PIN from the shared AuthStore on invocation; no server request is made and
 * nothing is returned.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.ClearPinOperation
import com.selrevan.core.domain.tools.AuthStore

internal class ClearPinOperationImpl(
    private val authStore: AuthStore,
): ClearPinOperation {

   override suspend operator fun invoke() {
        authStore.clearPin()
    }
}
