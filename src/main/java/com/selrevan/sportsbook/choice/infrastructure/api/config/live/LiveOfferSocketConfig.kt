/*
 * Sets up the live-offer socket. Its URL is read from the live socket links in the current
 * configuration for the selected server environment, with a language query parameter added. The
 * connection closes on disconnect or error.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.config.live

import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.core.infrastructure.network.socket.SocketConfig

class LiveOfferSocketConfig(
    private val configurationProvider: ConfigurationProvider,
    private val dataServerEnvironmentStore: DataServerEnvironmentStore,
) : SocketConfig() {

    override val closeOnDisconnect = true
    override val closeOnError = true

    override suspend fun url(): String {
        return configurationProvider
            .getCurrent()
            .data
            .linksConfig
            .liveSocket
            .getUrl(dataServerEnvironmentStore.getAppServerEnvironment()?.id)
            .addLanguageParam()
    }

    private fun String.addLanguageParam(): String {
        return this + "?lang=pl"
    }
}
