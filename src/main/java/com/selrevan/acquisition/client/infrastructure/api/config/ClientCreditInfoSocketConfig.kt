/*
 * Builds the credit info socket address from the link host, the cached client token and the
 * platform name, with the token carried inside the URL itself. url() checks the token first, so
 * the link is only looked up when a token exists. Otherwise an error is logged and an empty string
 * is returned.
 */
package com.selrevan.acquisition.client.infrastructure.api.config

import co.touchlab.kermit.Logger

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.infrastructure.network.socket.SocketConfig

class ClientCreditInfoSocketConfig(
    private val clientInfoCache: ClientInfoCache,
    private val linksProvider: LinksProvider,
    private val platformInfo: PlatformInfo,
) : SocketConfig() {

    override val closeOnDisconnect: Boolean = true
    override val closeOnError: Boolean = true

    /**
     * This is a getter, so each url() call sees the latest cached client.
     */
    private val current: ClientInfo?
        get() = clientInfoCache.current

    override suspend fun url(): String {
        val token = current?.jweToken
        val url = if (token.isNullOrEmpty()) {
            Logger.e(IllegalArgumentException("jweToken for credit info socket is null or empty"))
            ""
        } else {
            buildUrl(token)
        }
        return url
    }

    private suspend fun buildUrl(token: String): String {
        val host = getUrlByEnvironment()
        val platform = platformInfo.platformName
        // For example, host h, token t and platform p give h/?token=t&platform=p. An empty link
        // gives /?token=t&platform=p. All values are inserted as given.
        return "$host/?token=$token&platform=$platform"
    }

    private suspend fun getUrlByEnvironment(): String {
        return linksProvider.provideLink({ it.clientInfoSocket }).orEmpty()
    }

}
