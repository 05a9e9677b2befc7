package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.ObserveLoginStatusOperation
import com.selrevan.acquisition.client.infrastructure.store.KmpSessionStore
import com.selrevan.acquisition.client.infrastructure.store.SessionStore
import kotlinx.coroutines.flow.Flow

internal class ObserveLoginStatusOperationImpl(
    private val sessionStore: KmpSessionStore,
    private val tokenSessionStore: SessionStore? = null,
) : ObserveLoginStatusOperation {
    /**
     * The token login's store when it is the one in use, else the session's.
     */
    override fun observeIsLoggedIn(): Flow<Boolean> = tokenSessionStore?.isLoggedIn() ?: sessionStore.isLoggedIn()
}
