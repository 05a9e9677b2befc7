/*
 * On each tick, runs the view model's current client info use case through the view model, passing
 * a GlobalTickerExecution built from the view model.
 */
package com.selrevan.app.ui.anticorruption

import com.selrevan.acquisition.client.integration.domain.usecase.TickerArgs

internal class TickerNextHandler(
    private val args: TickerArgs,
    private val viewModel: AnticorruptionApplicationViewModel,
) : (Unit) -> Unit {

    override fun invoke(tick: Unit) {
        // With onlyOnForeground false, every tick runs the use case; with it true, a tick that
        // arrives while isAppInForeground is false is skipped.
        if (!args.onlyOnForeground || viewModel.isAppInForeground.value) {
            viewModel.execute(viewModel.getCurrentClientInfoUseCase, GlobalTickerExecution(viewModel))
        }
    }
}
