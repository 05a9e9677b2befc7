/*
 * Configures the logout run that KeepAliveStatusHandler starts for an invalid user state.
 */
package com.selrevan.app.ui.application

import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

import kotlin.Unit

internal class GlobalTickerLoggedOutConfig(
    private val viewModel: ApplicationViewModel
) : (SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) -> Unit {
    override fun invoke(builder: SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) {
        // The event is sent while this block runs, not from a success callback, so it does not
        // depend on the logout result.
        viewModel.sendEvent(LoggedOutEvent)
    }
}
