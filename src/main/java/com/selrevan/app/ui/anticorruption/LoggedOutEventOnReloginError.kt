/*
 * Used as the logout config after a failed silent relogin; it sends LoggedOutEvent when the block
 * runs, registering no callbacks.
 */
package com.selrevan.app.ui.anticorruption

import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

internal class LoggedOutEventOnReloginError(private val viewModel: AnticorruptionApplicationViewModel) :
    (SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) -> Unit {
    override fun invoke(execute: SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) {
        viewModel.sendEvent(LoggedOutEvent)
    }
}
