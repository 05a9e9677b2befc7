/*
 * Keeps one session token in a key-value file and exposes it as the TokenStore access token,
 * alongside a StateFlow that says whether a session exists. Storing a token writes it and raises
 * the flag, and clearing removes it and lowers the flag. The flag's first value comes from whether
 * a token was already stored when the object was built.
 */
package com.selrevan.acquisition.client.infrastructure.store

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.network.apimanager.config.TokenStore
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class KmpSessionStore(
    storage: KeyValueStorage.Factory,
) : TokenStore {

    private val keyValueStorage = storage.create(STORAGE_FILE)

    /**
     * This relies on keyValueStorage being declared above, because reading accessToken during
     * construction goes to that storage.
     */
    private val isLoggedIn = MutableStateFlow(accessToken != null)

    override val accessToken: String?
        get() = getSession()

    override fun setAccessToken(token: String) {
        setSession(token)
    }

    private fun setSession(token: String) {
        Logger.d("[LOGIN] Session stored")
        keyValueStorage.putString(SESSION, token)
        isLoggedIn.value = true
    }

    private fun getSession(): String? {
        // Only whether a token was found is logged, never the token itself.
        return keyValueStorage.getStringOrNull(SESSION).also {
            Logger.d("[LOGIN] Session recovered: ${it != null}")
        }
    }
    /**
     * Fixed at null, so this store never offers a refresh token.
     */
    override val refreshToken: String? = null

    fun isLoggedIn(): StateFlow<Boolean> {
        return isLoggedIn.asStateFlow()
    }

    override val isAccessTokenExpired: Boolean
        get() = false

    override fun clearTokens() {
        isLoggedIn.value = false
        keyValueStorage.remove(SESSION)
    }

    companion object {
        private const val STORAGE_FILE = "lib_prefer"
        private const val SESSION = "session_id"
    }
}
