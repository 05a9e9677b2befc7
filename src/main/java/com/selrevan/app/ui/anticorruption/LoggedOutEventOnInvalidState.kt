/*
 * Used as the logout config after an invalid user state; it sends LoggedOutEvent when the block
 * runs and registers no callbacks.
 */
package com.selrevan.app.ui.anticorruption

import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

internal class LoggedOutEventOnInvalidState(private val viewModel: AnticorruptionApplicationViewModel) :
    (SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) -> Unit {
    override fun invoke(execute: SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) {
        viewModel.sendEvent(LoggedOutEvent)
    }
}
