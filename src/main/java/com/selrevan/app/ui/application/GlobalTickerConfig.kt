/*
 * Wires the global ticker flow: every tick goes to GlobalTickerOnNext, which may send a keep-alive
 * request.
 */
package com.selrevan.app.ui.application

import co.touchlab.kermit.Logger

import com.selrevan.acquisition.client.integration.domain.usecase.TickerArgs
import com.selrevan.core.domain.scope.FlowUseCaseExecutionScope

import kotlin.Unit

internal class GlobalTickerConfig(
    private val args: TickerArgs,
    private val viewModel: ApplicationViewModel
) : (FlowUseCaseExecutionScope.FlowUseCaseConfig.Builder<Unit, Unit>) -> Unit {
    override fun invoke(thisExecute: FlowUseCaseExecutionScope.FlowUseCaseConfig.Builder<Unit, Unit>) {
        thisExecute.onNext(GlobalTickerOnNext(args, viewModel))
        // Errors here are only logged, and no new observation starts, unlike the client-info
        // ticker.
        thisExecute.onError(GlobalTickerErrorLogger(logger = Logger))
    }
}
