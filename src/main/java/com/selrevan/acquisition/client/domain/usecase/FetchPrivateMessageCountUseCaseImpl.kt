/*
 * Keeps the stored private message count in step with login state and the cached token. While
 * logged in, each jweToken from the client info cache goes to the fetch operation, and every count
 * it emits is written through the set operation. When logged out, or when the token is null, null
 * is written instead. build suspends while the login flow keeps emitting.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.acquisition.client.domain.operation.FetchPrivateMessageCountOperation
import com.selrevan.acquisition.client.domain.operation.ObserveLoginStatusOperation
import com.selrevan.acquisition.client.integration.domain.operation.SetPrivateMessageCountOperation
import com.selrevan.acquisition.client.integration.domain.usecase.FetchPrivateMessageCountUseCase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class FetchPrivateMessageCountUseCaseImpl(
    internal val clientInfoCache: ClientInfoCache,
    internal val fetchPrivateMessageCountOperation: FetchPrivateMessageCountOperation,
    private val observeLoginStatusOperation: ObserveLoginStatusOperation,
    private val setPrivateMessageCountOperation: SetPrivateMessageCountOperation,
) : FetchPrivateMessageCountUseCase() {

    override suspend fun build(args: Unit) {
        // flatMapLatest cancels the earlier inner flow on each new value, so a logout or a new
        // token stops the old fetch.
        observeLoginStatusOperation.observeIsLoggedIn()
            .flatMapLatest {isLoggedIn -> if (isLoggedIn) clientInfoCache.clientInfo.map { it?.jweToken} else flowOf(null) }
            .flatMapLatest {jwe ->  jwe?.let { fetchPrivateMessageCountOperation.fetchPrivateMessageCount(it) } ?: flowOf(null) }
            .collect { count -> setPrivateMessageCountOperation.setMessageCount(count)
            }
    }
}
