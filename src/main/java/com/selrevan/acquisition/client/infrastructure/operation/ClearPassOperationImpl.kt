/*
 * Removes the stored password through the shared AuthStore when invoked, with no network call and
 * no return value.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.ClearPassOperation
import com.selrevan.core.domain.tools.AuthStore

internal class ClearPassOperationImpl(
    private val authStore: AuthStore,
) : ClearPassOperation {

    override suspend fun invoke() {
        authStore.clearPassword()
    }
}
