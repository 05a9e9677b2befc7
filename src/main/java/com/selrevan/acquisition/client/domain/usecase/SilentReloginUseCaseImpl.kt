/*
 * Attempts a login with the stored email and password and reports the outcome as a
 * SilentReloginStatus. build delegates to processSilentReLogin, which reads both credentials,
 * calls the login operation only when both are non-blank, and on success writes the returned
 * session into the token store.
 */
package com.selrevan.acquisition.client.domain.usecase

import co.touchlab.kermit.Logger
import com.selrevan.acquisition.client.domain.operation.LoadEmailOperation
import com.selrevan.acquisition.client.domain.operation.LoadPassOperation
import com.selrevan.acquisition.client.domain.operation.SessionLoginOperation
import com.selrevan.acquisition.client.integration.domain.entity.SilentReloginStatus
import com.selrevan.acquisition.client.integration.domain.usecase.SilentReloginUseCase
import com.selrevan.core.domain.network.apimanager.config.TokenStore

class SilentReloginUseCaseImpl(
    private val clientLoginOperation: SessionLoginOperation,
    private val kmpSessionStore: TokenStore,
    private val loadEmailOperation: LoadEmailOperation,
    private val loadPassOperation: LoadPassOperation

): SilentReloginUseCase() {
    override suspend fun build(args: Unit): SilentReloginStatus {
        Logger.d("[LOGIN] SilentReloginUseCase")
        val result = processSilentReLogin()
        // A false result covers both missing credentials and a rejected login, so callers receive
        // InvalidUserState in either case and cannot tell them apart.
        return if(result) {
            Logger.d("[LOGIN] UserLoggedSilently")
            SilentReloginStatus.UserLoggedSilently
        } else {

                Logger.d("[LOGIN] InvalidUserState")
                SilentReloginStatus.InvalidUserState
        }
    }

    // Logs in again with the stored credentials and keeps the new session as access token.
    private suspend fun processSilentReLogin(): Boolean {
        val username = loadEmailOperation.invoke()
        val password = loadPassOperation.invoke()
        // Null, empty or whitespace-only values for either credential skip the login call entirely
        // and count as failure.
        return if (!username.isNullOrBlank() && !password.isNullOrBlank()) {
            val result = clientLoginOperation.login(username, password, null)
            if (result.isSuccessful()) {
                Logger.d("SilentRelogin silent relogin success")
                val newSessionId = result.result?.session ?: ""
                // The token store is written only on success, so a failed attempt leaves any
                // earlier access token untouched.
                kmpSessionStore.setAccessToken(newSessionId)
                true
            } else {
                Logger.e("SilentRelogin silent relogin fail")
                false
            }
        } else {
            Logger.e("SilentRelogin silent relogin fail")
            false
        }

    }
}
