/*
 * Exposes the cached client info by returning ClientInfoCache.clientInfo unchanged; values may be
 * null, as the type allows, and LogoutUseCaseImpl clears this same cache.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveClientInfoUseCase

import kotlinx.coroutines.flow.Flow

internal class ObserveClientInfoUseCaseImpl(
    private val clientInfoCache: ClientInfoCache,
) : ObserveClientInfoUseCase() {

    override fun build(args: Unit): Flow<ClientInfo?> {
        return clientInfoCache.clientInfo
    }
}
