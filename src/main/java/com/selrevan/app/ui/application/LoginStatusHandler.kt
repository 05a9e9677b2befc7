/*
 * Reacts to each login-status emission by storing it in the view model and then loading or
 * clearing client info to match.
 */
package com.selrevan.app.ui.application

import co.touchlab.kermit.Logger

import com.selrevan.core.domain.scope.FlowUseCaseExecutionScope

import kotlin.Unit

internal class LoginStatusHandler(
    private val viewModel: ApplicationViewModel,
    private val thisExecute: FlowUseCaseExecutionScope.FlowUseCaseConfig.Builder<Boolean, Boolean>
) : (Boolean) -> Unit {
    override fun invoke(isLoggedIn: Boolean) {
        // Written first, so the flag already holds the new value when fetchClientInfo or
        // clearClientInfo runs.
        viewModel._isLoggedIn.value = isLoggedIn
        Logger.d { "[LOGIN] observeLoginStatus - isLoggedIn: $isLoggedIn" }
        // A repeated true emission triggers another fetch, and a repeated false clears again.
        if (isLoggedIn) {
            viewModel.fetchClientInfo()
        } else {
            viewModel.clearClientInfo()
        }
    }
}
