package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo
import com.selrevan.acquisition.client.integration.domain.usecase.GetCurrentClientInfoUseCase

class GetCurrentClientInfoUseCaseImpl(
    private val clientInfoCache: ClientInfoCache
) : GetCurrentClientInfoUseCase() {

    /**
     * Reads the cache's current value once. Unlike the clientInfo flow, it does not emit
     * later updates.
     */
    override suspend fun build(args: Unit): ClientInfo? =
        clientInfoCache.current
}
