/*
 * Exposes the current App.server session as the TokenStore access token; there is no refresh token
 * and expiry is never reported.
 */
package com.selrevan.core.anticorruption

import com.selrevan.core.domain.network.apimanager.config.TokenStore

import cz.teldedex.sts.App

class OldTokenStore : TokenStore {

    override val accessToken: String?
        get() = App.server.session

    override val refreshToken: String?
        get() = null

    override val isAccessTokenExpired: Boolean
        get() = false
}
