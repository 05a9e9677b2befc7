/*
 * Handles a failed client-info fetch. Every error is logged first. Only a DefaultServerError that
 * counts as an authorization failure starts a silent relogin, and SilentReloginExecution routes
 * that relogin's outcome to its status or error handler.
 */
package com.selrevan.app.ui.anticorruption

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.domain.network.apimanager.ApiException
import com.selrevan.core.domain.network.apimanager.isAuthorizationException

internal class FetchClientInfoErrorHandler(private val viewModel: AnticorruptionApplicationViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e(error)
        // Every other error type falls through after logging, with no retry.
        when (error) {
            is ApiException.DefaultServerError -> {
                //check for auth error
                if (error.isAuthorizationException()) {
                    Logger.d { "[LOGIN] ApiException : AuthError | silent relogin" }
                    viewModel.execute(
                        viewModel.silentReloginUseCase,
                        SilentReloginExecution(viewModel),
                    )
                }
            }
        }
    }
}
