/*
 * Pings the server with keepAlive. If that fails, it tries a silent re-login with the stored email
 * and password and saves the returned session as the access token. The outcome maps to
 * KeepAliveSuccess, UserLoggedSilently or InvalidUserState.
 */
package com.selrevan.acquisition.client.domain.usecase

import co.touchlab.kermit.Logger
import com.selrevan.acquisition.client.domain.operation.LoadEmailOperation
import com.selrevan.acquisition.client.domain.operation.LoadPassOperation
import com.selrevan.acquisition.client.domain.operation.SessionLoginOperation
import com.selrevan.acquisition.client.integration.domain.entity.KeepAliveStatus
import com.selrevan.acquisition.client.integration.domain.usecase.KeepAliveUseCase
import com.selrevan.core.domain.network.apimanager.config.TokenStore

internal class KeepAliveUseCaseImpl(
    private val clientLoginOperation: SessionLoginOperation,
    private val kmpSessionStore: TokenStore,
    private val loadEmailOperation: LoadEmailOperation,
    private val loadPassOperation: LoadPassOperation
) : KeepAliveUseCase() {

    override suspend fun build(args: Unit): KeepAliveStatus {
        val result = clientLoginOperation.keepAlive()
        return if (result.isSuccessful()) {
            Logger.d("KeepAlive success")
            KeepAliveStatus.KeepAliveSuccess
        } else {
            // The safe calls mean the log shows "null" when the failed result carries no status.
            Logger.e("KeepAlive error: ${result.result?.data?.status}")
            if (processSilentReLogin()) KeepAliveStatus.UserLoggedSilently else KeepAliveStatus.InvalidUserState
        }
    }

    /**
     * Returns false without any login call when either stored credential is null or blank.
     * Otherwise it logs in with a null third argument and returns whether that login succeeded.
     */
    private suspend fun processSilentReLogin(): Boolean {
        val email = loadEmailOperation()
        val pass = loadPassOperation()

        if (email.isNullOrBlank() || pass.isNullOrBlank()) {
            Logger.e("KeepAlive silent relogin fail")
            return false
        }

        val result = clientLoginOperation.login(email, pass, null)
        return if (result.isSuccessful()) {
            Logger.d("KeepAlive silent relogin success")
            // orEmpty turns a missing session into an empty string before it is stored.
            kmpSessionStore.setAccessToken(result.result?.session.orEmpty())
            true
        } else {
            Logger.e("KeepAlive silent relogin fail")
            false
        }
    }
}
