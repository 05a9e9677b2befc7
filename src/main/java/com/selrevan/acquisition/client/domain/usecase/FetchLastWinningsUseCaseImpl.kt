/*
 * Fetches the client's last winnings only when an access token is stored. A null or empty token
 * yields null with no call, otherwise the operation's result is returned unchanged. Its exceptions
 * propagate to the caller.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.operation.GetLastWinningsOperation
import com.selrevan.acquisition.client.integration.domain.entity.ClientLastWinnings
import com.selrevan.acquisition.client.integration.domain.usecase.FetchLastWinningsUseCase
import com.selrevan.core.domain.network.apimanager.config.TokenStore

class FetchLastWinningsUseCaseImpl(
    private val getLastWinningsOperation: GetLastWinningsOperation,
    private val tokenStore: TokenStore,
) : FetchLastWinningsUseCase() {

    override suspend fun build(args: Unit): ClientLastWinnings? {
        val token = tokenStore.accessToken
        // An empty token counts as no token, the same as null.
        return if (token.isNullOrEmpty()) null
        else getLastWinningsOperation()
    }
}
