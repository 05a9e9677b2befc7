package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.ObserveLoginStatusOperation
import com.selrevan.acquisition.client.infrastructure.store.KmpSessionStore
import kotlinx.coroutines.flow.Flow

internal class ObserveLoginStatusOperationImpl(
    private val sessionStore: KmpSessionStore,
) : ObserveLoginStatusOperation {
    /**
     * Null passes through to collectors unchanged and stays distinct from false.
     */
    override fun observeIsLoggedIn(): Flow<Boolean> = sessionStore.isLoggedIn()
}
