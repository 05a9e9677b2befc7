/*
 * Exchanges the stored refresh token for new tokens via ApiManager and the client login config,
 * then saves both into SessionStore. Returns false, with no request made, when no refresh token is
 * stored.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.infrastructure.api.body.RefreshTokenBody
import com.selrevan.acquisition.client.infrastructure.api.config.ClientLoginConfig
import com.selrevan.acquisition.client.infrastructure.api.request.RefreshTokenRequest
import com.selrevan.acquisition.client.infrastructure.store.SessionStore
import com.selrevan.core.domain.TokenUpdater
import com.selrevan.core.infrastructure.network.apimanager.ApiManager

internal class RefreshTokenOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: ClientLoginConfig,
    private val sessionStore: SessionStore,
) : TokenUpdater {

    override suspend fun updateToken(): Boolean {
        // Read once into a local, so the null check below also makes it non-null for the request
        // body.
        val refreshToken = sessionStore.refreshToken
        return if (refreshToken != null) {
            val body = RefreshTokenBody(
                refreshToken = refreshToken
            )

            val response = apiManager.executeRequest(
                request = RefreshTokenRequest(
                    body = body
                ),
                apiConfig = apiConfig
            )

            // Reached only after the request returns; if executeRequest throws, the stored tokens
            // stay as they were. Both are replaced, so the next refresh uses the newly issued
            // refresh token.
            sessionStore.updateTokens(response.accessToken, response.refreshToken)
            true
        } else {
            false
        }
    }
}
