/*
 * Reacts to a keep-alive status: success and silent login are only logged at debug level, and an
 * invalid user state also starts logout.
 */
package com.selrevan.app.ui.application

import co.touchlab.kermit.Logger

import com.selrevan.acquisition.client.integration.domain.entity.KeepAliveStatus

import kotlin.Unit

internal class KeepAliveStatusHandler(
    private val viewModel: ApplicationViewModel
) : (KeepAliveStatus) -> Unit {
    override fun invoke(keepAliveStatus: KeepAliveStatus) {
        when (keepAliveStatus) {
            // Both statuses mean the session is still usable, so they share one branch.
            KeepAliveStatus.KeepAliveSuccess,
            KeepAliveStatus.UserLoggedSilently ->
                Logger.d { "[LOGIN] keepAliveStatus: ${keepAliveStatus::class.simpleName}" }
            KeepAliveStatus.InvalidUserState -> {
                Logger.d { "[LOGIN] keepAliveStatus: ${keepAliveStatus::class.simpleName}" }
                // Logout runs with GlobalTickerLoggedOutConfig, which sends LoggedOutEvent, so an
                // invalid state ends with the UI told the user is logged out.
                viewModel.execute(viewModel.clientUseCases.logoutUseCase, GlobalTickerLoggedOutConfig(viewModel))
            }
        }
    }
}
