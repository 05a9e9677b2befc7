/*
 * Starts a session only when none exists. It checks isSessionNotInitializedOperation first and
 * calls tokenUpdater.updateToken() just in that case, returning true if it did so and false
 * otherwise.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.operation.IsSessionNotInitializedOperation
import com.selrevan.acquisition.client.integration.domain.usecase.InitializeSessionUseCase
import com.selrevan.core.domain.TokenUpdater

internal class InitializeSessionUseCaseImpl(
    private val tokenUpdater: TokenUpdater,
    private val isSessionNotInitializedOperation: IsSessionNotInitializedOperation
) : InitializeSessionUseCase() {
    override suspend fun build(args: Unit): Boolean {
        val sessionNotInitialized = isSessionNotInitializedOperation.invoke()
        return if (sessionNotInitialized) {
            // The token update runs only after the check, so an existing session is never touched.
            tokenUpdater.updateToken()
            true // session created
        } else {
            false // session already initialized, nothing to do
        }
    }
}
