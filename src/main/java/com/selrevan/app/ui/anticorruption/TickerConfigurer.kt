/*
 * Sets up a flow use case run for the global ticker: each emitted tick goes to a TickerNextHandler
 * that shares these args and this view model.
 */
package com.selrevan.app.ui.anticorruption

import com.selrevan.acquisition.client.integration.domain.usecase.TickerArgs
import com.selrevan.core.domain.scope.FlowUseCaseExecutionScope

internal class TickerConfigurer(
    private val args: TickerArgs,
    private val viewModel: AnticorruptionApplicationViewModel,
) : (FlowUseCaseExecutionScope.FlowUseCaseConfig.Builder<Unit, Unit>) -> Unit {

    override fun invoke(builder: FlowUseCaseExecutionScope.FlowUseCaseConfig.Builder<Unit, Unit>) {
        builder.onNext(TickerNextHandler(args, viewModel))
        // Any error goes to a TickerErrorHandler, which logs it and starts observing the ticker
        // again.
        builder.onError(TickerErrorHandler(viewModel))
    }
}
