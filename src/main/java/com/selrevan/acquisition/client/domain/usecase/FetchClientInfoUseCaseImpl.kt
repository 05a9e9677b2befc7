/*
 * Loads the client info only when an access token is present. It stores the result in the cache
 * and returns it. A null or empty token returns null without calling the operation.
 */
package com.selrevan.acquisition.client.domain.usecase

import co.touchlab.kermit.Logger
import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.acquisition.client.domain.operation.GetClientInfoOperation
import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo
import com.selrevan.acquisition.client.integration.domain.usecase.FetchClientInfoUseCase
import com.selrevan.core.domain.network.apimanager.config.TokenStore

class FetchClientInfoUseCaseImpl(
    private val getClientInfoOperation: GetClientInfoOperation,
    private val clientInfoCache: ClientInfoCache,
    private val tokenStore: TokenStore,
) : FetchClientInfoUseCase() {

    override suspend fun build(args: Unit): ClientInfo? {
        val token = tokenStore.accessToken
        if (token.isNullOrEmpty()) return null
        try {
            // The cache receives the same object that is returned, so callers and cache readers
            // see identical data.
            return getClientInfoOperation.getClientInfo().also {
                clientInfoCache.update(it)
            }
        } catch (e: Exception) {
            Logger.withTag("CLIENT_INFO").i { "error fetching client info, trying to load the stored one" }
            clientInfoCache.initializeStored()
            throw e
        }
    }
}
