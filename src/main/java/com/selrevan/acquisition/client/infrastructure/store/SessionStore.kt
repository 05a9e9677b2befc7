/*
 * Manages login tokens. The refresh token and the login email are persisted in a key-value file,
 * while the access token lives only in memory. A StateFlow tracks login state; it starts true when
 * a refresh token survives from an earlier run. updateTokens and clearTokens move both the tokens
 * and that flag together.
 */
package com.selrevan.acquisition.client.infrastructure.store

import com.selrevan.core.domain.network.apimanager.config.TokenStore
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SessionStore(
    storage: KeyValueStorage.Factory,
) : TokenStore {

    private val keyValueStorage: KeyValueStorage = storage.create(STORAGE_FILE)

    /**
     * This reads refreshToken from keyValueStorage, so it depends on that field being initialised
     * first.
     */
    private val isLoggedIn = MutableStateFlow(refreshToken != null)

    private var storedAccessToken: String? = null

    override val accessToken: String
        get() = storedAccessToken ?: ""
    override val refreshToken: String?
        get() = keyValueStorage.getStringOrNull(REFRESH_TOKEN)

    fun updateTokens(accessToken: String, refreshToken: String) {
        storedAccessToken = accessToken
        keyValueStorage.putString(REFRESH_TOKEN, refreshToken)
        isLoggedIn.value = true
    }

    override fun clearTokens() {
        storedAccessToken = null
        keyValueStorage.remove(REFRESH_TOKEN)
        isLoggedIn.value = false
        // Clearing writes false, and isFirstLogin defaults to true only while the key is missing.
        // After the first clear it therefore reports false from then on.
        updateIsFirstLogin(false)
    }

    fun saveLoginEmail(email: String) = keyValueStorage.putString(USER_EMAIL, email)

    fun getLoginEmail() = keyValueStorage.getStringOrNull(USER_EMAIL) ?: ""

    /**
     * This is true after a restart while a refresh token is still persisted but no access token
     * has been set in memory yet.
     */
    fun isNotInitialized() = storedAccessToken == null && refreshToken != null

    fun isLoggedIn(): StateFlow<Boolean> {
        return isLoggedIn.asStateFlow()
    }

    private fun updateIsFirstLogin(value: Boolean) = keyValueStorage.putBoolean(IS_FIRST_LOGIN, value)

    fun isFirstLogin() = keyValueStorage.getBooleanOrNull(IS_FIRST_LOGIN) ?: true

    override val isAccessTokenExpired: Boolean
        get() = false

    companion object {
        private const val STORAGE_FILE = "SessionStoreFile"
        private const val REFRESH_TOKEN = "REFRESH_TOKEN"
        private const val USER_EMAIL = "LOGIN_EMAIL"
        private const val IS_FIRST_LOGIN = "IS_FIRST_LOGIN"
    }
}
