/*
 * Implements ClearClientInfoUseCase by having build ignore its Unit argument and return the result
 * of ClientInfoCache.clearCache.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.acquisition.client.integration.domain.usecase.ClearClientInfoUseCase

class ClearClientInfoUseCaseImpl(
    private val clientInfoCache: ClientInfoCache
) : ClearClientInfoUseCase() {

    override suspend fun build(args: Unit) =
        clientInfoCache.clearCache()
}
