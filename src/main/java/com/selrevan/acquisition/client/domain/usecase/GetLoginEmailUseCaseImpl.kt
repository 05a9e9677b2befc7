/*
 * Implements the login-email use case by reading the email from the session store, with no input
 * and no transformation.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.infrastructure.store.SessionStore
import com.selrevan.acquisition.client.integration.domain.usecase.GetLoginEmailUseCase

internal class GetLoginEmailUseCaseImpl(
    private val sessionStore: SessionStore,
) : GetLoginEmailUseCase() {
    override suspend fun build(args: Unit) = sessionStore.getLoginEmail()
}
