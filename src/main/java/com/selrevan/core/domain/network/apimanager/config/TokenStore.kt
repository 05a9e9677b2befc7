/*
 * Token storage contract whose defaults hold no tokens, never expire and ignore writes.
 */
package com.selrevan.core.domain.network.apimanager.config

interface TokenStore {
    val accessToken: String?
        get() = null
    fun setAccessToken(token: String) {}
    val isAccessTokenExpired: Boolean
        get() = false
    val refreshToken: String?
        get() = null
    fun clearTokens() {}
}
