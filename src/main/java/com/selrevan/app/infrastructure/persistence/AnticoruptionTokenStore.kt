/*
 * Presents one TokenStore over three backing stores. It picks one store at construction from the
 * platform and configuration flags, and every token property then reads from that choice. The
 * choice blocks the constructing thread with runBlocking, so configuration must be reachable at
 * that point. supportedStore is computed once, so flag changes made later are not picked up.
 */
package com.selrevan.app.infrastructure.persistence

import com.selrevan.core.domain.network.apimanager.config.TokenStore
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.isAndroid
import kotlinx.coroutines.runBlocking

class AnticoruptionTokenStore(
    private val newTokenStore: TokenStore,
    private val oldTokenStore: TokenStore,
    private val kmpSessionStore: TokenStore,
    private val configurationProvider: ConfigurationProvider,
    private val platformInfo: PlatformInfo,
) : TokenStore {

    // Store matching the enabled login flow; non-Android platforms always use the old store.
    val supportedStore: TokenStore = runBlocking {
        if (platformInfo.isAndroid) {
            when {
                // The login-design flag is checked first, so it wins when both flags are true.
                isNewLoginDesignAllowed() ->
                    kmpSessionStore
                isNewLoginAllowed() ->
                    newTokenStore
                else ->
                    oldTokenStore
            }
        } else {
            oldTokenStore
        }
    }

    override val accessToken: String? get() = supportedStore.accessToken

    override val isAccessTokenExpired: Boolean get() = supportedStore.isAccessTokenExpired

    override val refreshToken: String? get() = supportedStore.refreshToken

    private fun isNewLoginDesignAllowed(): Boolean = runBlocking {
        // A non-null remote configuration flag overrides the client default; getCurrent is called
        // again for the fallback.
        configurationProvider.getCurrent()
            .remoteConfigData
            ?.allowedNewLoginDesign
            ?: configurationProvider.getCurrent().client.allowedNewLoginDesign
    }

    private fun isNewLoginAllowed(): Boolean = runBlocking {
        configurationProvider.getCurrent()
            .remoteConfigData
            ?.allowedNewLogin
            ?: configurationProvider.getCurrent().client.allowedNewLogin
    }
}
