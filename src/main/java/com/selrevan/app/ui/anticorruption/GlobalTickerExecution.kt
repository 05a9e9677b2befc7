/*
 * Wires the global ticker use case. A nullable ClientInfo result goes to
 * GlobalTickerClientInfoHandler, which may trigger a re-fetch, and any error goes to the logging
 * GlobalTickerErrorHandler with the shared Logger.
 */
package com.selrevan.app.ui.anticorruption

import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo
import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope
import co.touchlab.kermit.Logger

internal class GlobalTickerExecution(private val viewModel: AnticorruptionApplicationViewModel) :
    (SingleUseCaseExecutionScope.UseCaseConfig.Builder<ClientInfo?>) -> Unit {
    override fun invoke(execute: SingleUseCaseExecutionScope.UseCaseConfig.Builder<ClientInfo?>) {
        execute.onSuccess(GlobalTickerClientInfoHandler(viewModel))
        execute.onError(GlobalTickerErrorHandler(logger = Logger))
    }
}
