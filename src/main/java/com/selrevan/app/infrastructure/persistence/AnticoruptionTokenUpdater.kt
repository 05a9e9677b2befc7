package com.selrevan.app.infrastructure.persistence

import com.selrevan.core.domain.TokenUpdater
import com.selrevan.core.domain.services.ConfigurationProvider
import kotlinx.coroutines.runBlocking

class AnticoruptionTokenUpdater(
    private val newTokenUpdater: TokenUpdater,
    private val configurationProvider: ConfigurationProvider
) : TokenUpdater {
    /**
     * Reports success without refreshing when new login is off; the remote configuration's flag
     * overrides the client default, as in AnticoruptionTokenStore.
     */
    override suspend fun updateToken(): Boolean = if (isNewLoginAllowed()) {
        newTokenUpdater.updateToken()
    } else {
        true
    }

    private fun isNewLoginAllowed(): Boolean = runBlocking {
        configurationProvider.getCurrent()
            .remoteConfigData
            ?.allowedNewLogin
            ?: configurationProvider.getCurrent().client.allowedNewLogin
    }
}
