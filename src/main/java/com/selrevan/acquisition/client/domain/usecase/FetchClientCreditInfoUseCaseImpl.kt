/*
 * Copies every credit info value from the observing operation into the client info cache. build
 * suspends for as long as that flow keeps emitting and returns only when it completes. Any error
 * from the flow reaches the caller.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.acquisition.client.domain.operation.ObserveClientCreditInfoOperation
import com.selrevan.acquisition.client.integration.domain.usecase.FetchClientCreditInfoUseCase

class FetchClientCreditInfoUseCaseImpl(
    private val observeClientCreditInfoOperation: ObserveClientCreditInfoOperation,
    private val clientInfoCache: ClientInfoCache,
) : FetchClientCreditInfoUseCase() {

    override suspend fun build(args: Unit) {
        observeClientCreditInfoOperation.observeClientCreditInfo().collect {
            clientInfoCache.updateCreditInfo(it)
        }
    }
}
