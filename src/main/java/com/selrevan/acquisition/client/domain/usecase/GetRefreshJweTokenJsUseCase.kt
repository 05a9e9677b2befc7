/*
 * Builds a javascript: URL that passes the cached jweToken to window.setJwtToken and dispatches
 * the result on window.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.core.domain.UseCase
import kotlinx.coroutines.flow.firstOrNull

class GetRefreshJweTokenJsUseCase(
    private val clientInfoCache: ClientInfoCache
) : UseCase<Unit, String>() {

    /**
     * Only the first clientInfo emission is read; an empty flow or a null token throws
     * IllegalStateException.
     */
    override suspend fun build(args: Unit): String =
        clientInfoCache.clientInfo.firstOrNull()?.jweToken?.let {
            "javascript:window.dispatchEvent(window.setJwtToken('$it'));"
        } ?: throw IllegalStateException("Expected jweToken is null.")
}
