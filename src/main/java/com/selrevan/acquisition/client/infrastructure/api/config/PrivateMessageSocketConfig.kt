/*
 * Points the private-messages socket at the link provider's privateMessagesSocket link, falling
 * back to an empty string when no link is returned, and sets both close flags to true.
 */
package com.selrevan.acquisition.client.infrastructure.api.config

import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.infrastructure.network.socket.SocketConfig

class PrivateMessageSocketConfig(private val linksProvider: LinksProvider) : SocketConfig() {
    override val closeOnDisconnect: Boolean = true

    override val closeOnError: Boolean = true

    /**
     * The link is looked up again on every call rather than stored.
     */
    override suspend fun url(): String {
        return linksProvider.provideLink({ it.privateMessagesSocket }).orEmpty()
    }
}
