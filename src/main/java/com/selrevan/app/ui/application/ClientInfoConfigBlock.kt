/*
 * Wires the client-info ticker flow: each Unit tick goes to ClientInfoOnNext, which may start a
 * fetch, and a flow error goes to ClientInfoErrorHandler, which logs it and starts observing the
 * ticker again.
 */
package com.selrevan.app.ui.application

import com.selrevan.acquisition.client.integration.domain.usecase.TickerArgs
import com.selrevan.core.domain.scope.FlowUseCaseExecutionScope

import kotlin.Unit

internal class ClientInfoConfigBlock(
    private val args: TickerArgs,
    private val viewModel: ApplicationViewModel
) : (FlowUseCaseExecutionScope.FlowUseCaseConfig.Builder<Unit, Unit>) -> Unit {
    override fun invoke(thisExecute: FlowUseCaseExecutionScope.FlowUseCaseConfig.Builder<Unit, Unit>) {
        thisExecute.onNext(ClientInfoOnNext(args, viewModel))
        thisExecute.onError(ClientInfoErrorHandler(viewModel))
    }
}
