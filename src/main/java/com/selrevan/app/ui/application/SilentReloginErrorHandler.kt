/*
 * Handles a failed silent relogin by logging it, resetting the retry counter to zero and then
 * running logout with ErrorLogoutConfig.
 */
package com.selrevan.app.ui.application

import co.touchlab.kermit.Logger

import com.selrevan.core.domain.extensions.e

import kotlinx.coroutines.flow.update

internal class SilentReloginErrorHandler(
    private val viewModel: ApplicationViewModel,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.d { "[LOGIN] AppVM | Silent relogin error" }
        Logger.e(error)
        // The counter is reset before logout, so a later session starts its relogin count at zero.
        viewModel._silentReloginRetryCount.update { 0 }
        viewModel.execute(useCase = viewModel.clientUseCases.logoutUseCase, ErrorLogoutConfig)
    }
}
