/*
 * Fetches the saved password from AuthStore, always passing true; a null from the store passes
 * through unchanged.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.LoadPassOperation
import com.selrevan.core.domain.tools.AuthStore

class LoadPassOperationImpl(
    private val authStore: AuthStore,
) : LoadPassOperation {
    override suspend fun invoke(): String? = authStore.loadPassword(true)
}
