/*
 * Handles a failed client-info fetch by logging every error. Only a DefaultServerError that
 * isAuthorizationException accepts starts the silent relogin use case, which is wired through
 * SilentReloginConfig; any other error is only logged.
 */
package com.selrevan.app.ui.application

import co.touchlab.kermit.Logger

import com.selrevan.core.domain.extensions.e
import com.selrevan.core.domain.network.apimanager.ApiException
import com.selrevan.core.domain.network.apimanager.isAuthorizationException

internal class FetchClientInfoErrorHandler(
    private val viewModel: ApplicationViewModel,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.e(error)
        val apiException =
            (error as? ApiException.DefaultServerError)?.takeIf { it.isAuthorizationException() }
        if (apiException != null) {
            Logger.d { "[LOGIN] ApiException : AuthError | silent relogin" }
            // If the relogin succeeds, SilentReloginStatusHandler calls fetchClientInfo again, so
            // a later fetch failure can bring control back to this handler.
            viewModel.execute(useCase = viewModel.clientUseCases.silentReloginUseCase, SilentReloginConfig(viewModel))
        }
    }
}
