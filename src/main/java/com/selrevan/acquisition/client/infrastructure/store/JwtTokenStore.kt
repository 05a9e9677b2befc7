/*
 * Supplies a TokenStore backed only by the client info cache, so the token follows cache changes
 * without being stored here.
 */
package com.selrevan.acquisition.client.infrastructure.store

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.core.domain.network.apimanager.config.TokenStore

internal class JwtTokenStore(
    private val clientInfoCache: ClientInfoCache,
) : TokenStore {

    // Local clients provide no token
    override val accessToken: String?
        get() = clientInfoCache.current?.takeUnless { it.isLocal }?.jweToken
    /**
     * The refresh token is always an empty string, never null, and expiry is always reported
     * false.
     */
    override val refreshToken: String
        get() = ""

    override val isAccessTokenExpired: Boolean
        get() = false
}
