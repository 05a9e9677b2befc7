/*
 * Acts on a silent-relogin outcome. A successful relogin bumps the retry count and re-fetches
 * client info, while an invalid user state zeroes the count and logs out.
 */
package com.selrevan.app.ui.anticorruption

import co.touchlab.kermit.Logger
import com.selrevan.acquisition.client.integration.domain.entity.SilentReloginStatus
import kotlinx.coroutines.flow.update

internal class SilentReloginStatusHandler(private val viewModel: AnticorruptionApplicationViewModel) :
    (SilentReloginStatus) -> Unit {
    override fun invoke(status: SilentReloginStatus) {
        when (status) {
            SilentReloginStatus.UserLoggedSilently -> {
                // add retry counter
                Logger.d { "[LOGIN] AnticorrAppVM | UserLoggedSilently" }
                // The counter goes from 0 to 1 here. FetchClientInfoSuccessHandler zeroes it on
                // the next successful fetch, while a repeated auth failure leads back here and
                // raises it further.
                viewModel._silentReloginRetryCount.update { it + 1 }
                viewModel.fetchClientInfo()
            }

            SilentReloginStatus.InvalidUserState -> {
                Logger.d { "[LOGIN] AnticorrAppVM | InvalidUserState" }
                // reset retry counter
                viewModel._silentReloginRetryCount.update { 0 }
                viewModel.execute(
                    viewModel.logoutUseCase,
                    LoggedOutEventOnInvalidState(viewModel),
                )
            }
        }
    }
}
