/*
 * Supplies the socket settings for the bonus serie connection. The address comes from the links
 * provider, and the auth query parameter comes from the cached client token. Both are read again
 * on each call, and the connection is set to close on disconnect and on error.
 */
package com.selrevan.acquisition.client.infrastructure.api.config

import co.touchlab.kermit.Logger

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.infrastructure.network.socket.SocketConfig

class BonusSerieSocketConfig(
    private val clientInfoCache: ClientInfoCache,
    private val linksProvider: LinksProvider,
) : SocketConfig() {

    override val closeOnDisconnect: Boolean = true
    override val closeOnError: Boolean = true

    override suspend fun url(): String {
        val url = linksProvider.provideLink({ it.bonusSerieSocket }).orEmpty()
        // A missing or empty link is logged as an error and returned as an empty string instead of
        // being thrown.
        return if (url.isEmpty()) {
            Logger.e(IllegalArgumentException("url for bonus serie socket is empty"))
            ""
        } else {
            url
        }
    }

    override suspend fun queryParams(): Map<String, String> {
        // With no cached client or no token, auth is still sent, as an empty string.
        val token = clientInfoCache.current?.jweToken ?: ""
        return mapOf("auth" to token)
    }

}
