/*
 * Logs in with the given email and password, stores the returned access and refresh tokens, then
 * saves the email for later use.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.operation.LoginOperation
import com.selrevan.acquisition.client.infrastructure.store.SessionStore
import com.selrevan.acquisition.client.integration.domain.entity.LoginCredentials
import com.selrevan.acquisition.client.integration.domain.entity.LoginStatus
import com.selrevan.acquisition.client.integration.domain.usecase.LoginUseCase

internal class LoginUseCaseImpl(
    private val clientLoginOperation: LoginOperation,
    private val sessionStore: SessionStore
) : LoginUseCase() {

    override suspend fun build(args: LoginCredentials): LoginStatus {
        val tokenResponse = clientLoginOperation.login(
            args.email,
            args.password
        )
        // Both tokens are written together before the email is saved.
        sessionStore.updateTokens(
            accessToken = tokenResponse.accessToken,
            refreshToken = tokenResponse.refreshToken
        )
        sessionStore.saveLoginEmail(args.email)
        // build has no path that returns false. It reaches this line only after login and both
        // store calls have returned.
        return LoginStatus(true)
    }
}
