/*
 * Fetches the saved email from AuthStore, always passing true; a null from the store passes
 * through unchanged.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.LoadEmailOperation
import com.selrevan.core.domain.tools.AuthStore

class LoadEmailOperationImpl(
    private val authStore: AuthStore,
) : LoadEmailOperation {
    override suspend fun invoke(): String? = authStore.loadEmail(true)
}
