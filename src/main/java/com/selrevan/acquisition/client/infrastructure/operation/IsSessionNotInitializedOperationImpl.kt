/*
 * Reports whether the session store is still uninitialized, passing the store's answer through
 * unchanged and without suspending.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.IsSessionNotInitializedOperation
import com.selrevan.acquisition.client.infrastructure.store.SessionStore

class IsSessionNotInitializedOperationImpl(
    private val sessionStore: SessionStore,
) : IsSessionNotInitializedOperation {
    override fun invoke(): Boolean = sessionStore.isNotInitialized()
}
