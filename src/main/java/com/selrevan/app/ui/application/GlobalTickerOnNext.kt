/*
 * Handles each global ticker tick by running the keep-alive use case with KeepAliveConfig.
 */
package com.selrevan.app.ui.application

import com.selrevan.acquisition.client.integration.domain.usecase.TickerArgs

import kotlin.Unit

internal class GlobalTickerOnNext(
    private val args: TickerArgs,
    private val viewModel: ApplicationViewModel
) : (Unit) -> Unit {
    override fun invoke(tick: Unit) {
        // If onlyOnForeground is set, ticks in background are skipped, so no keep-alive request is
        // sent for them.
        if (args.onlyOnForeground && !viewModel.isAppInForeground.value) return
        viewModel.execute(viewModel.clientUseCases.keepAliveUseCase, KeepAliveConfig(viewModel))
    }
}
