/*
 * Configures a keep-alive run: the status goes to KeepAliveStatusHandler, and errors go to
 * KeepAliveIgnoreError, which drops them.
 */
package com.selrevan.app.ui.application

import com.selrevan.acquisition.client.integration.domain.entity.KeepAliveStatus
import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

import kotlin.Unit

internal class KeepAliveConfig(
    private val viewModel: ApplicationViewModel
) : (SingleUseCaseExecutionScope.UseCaseConfig.Builder<KeepAliveStatus>) -> Unit {
    override fun invoke(builder: SingleUseCaseExecutionScope.UseCaseConfig.Builder<KeepAliveStatus>) {
        builder.onSuccess(KeepAliveStatusHandler(viewModel))
        // A failed keep-alive is neither logged nor retried, and the next tick simply tries again.
        builder.onError(KeepAliveIgnoreError)
    }
}
