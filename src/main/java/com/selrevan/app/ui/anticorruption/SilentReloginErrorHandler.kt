/*
 * When silent relogin fails, logs the error and zeroes the retry count so a later relogin starts
 * fresh. It then runs logout, whose config emits LoggedOutEvent.
 */
package com.selrevan.app.ui.anticorruption

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.extensions.e
import kotlinx.coroutines.flow.update

internal class SilentReloginErrorHandler(private val viewModel: AnticorruptionApplicationViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.d { "[LOGIN] AnticorrAppVM | Silent relogin error" }
        Logger.e(error)
        // reset retry counter
        viewModel._silentReloginRetryCount.update { 0 }
        // Logout is the final fallback here; no further relogin is attempted.
        viewModel.execute(
            viewModel.logoutUseCase,
            LoggedOutEventOnReloginError(viewModel),
        )
    }
}
