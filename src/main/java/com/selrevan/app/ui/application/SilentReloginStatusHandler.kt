/*
 * Acts on the result of a silent relogin. UserLoggedSilently increases the view model's retry
 * counter and fetches client info again. InvalidUserState resets the counter and logs out with
 * LogoutUseCaseConfig. Any other status is ignored.
 */
package com.selrevan.app.ui.application

import co.touchlab.kermit.Logger

import com.selrevan.acquisition.client.integration.domain.entity.SilentReloginStatus

import kotlinx.coroutines.flow.update

internal class SilentReloginStatusHandler(
    private val viewModel: ApplicationViewModel,
) : (SilentReloginStatus) -> Unit {

    override fun invoke(status: SilentReloginStatus) {
        when (status) {
            SilentReloginStatus.UserLoggedSilently -> {
                Logger.d { "[LOGIN] AppVM | UserLoggedSilently" }
                // For example, a counter of 0 becomes 1 here; if the following fetch loads client
                // info, ClientInfoLoadedHandler sets it back to 0.
                viewModel._silentReloginRetryCount.update { it + 1 }
                viewModel.fetchClientInfo()
            }

            SilentReloginStatus.InvalidUserState -> {
                Logger.d { "[LOGIN] AppVM | InvalidUserState" }
                viewModel._silentReloginRetryCount.update { 0 }
                viewModel.execute(useCase = viewModel.clientUseCases.logoutUseCase, LogoutUseCaseConfig)
            }

            else -> {}
        }
    }
}
