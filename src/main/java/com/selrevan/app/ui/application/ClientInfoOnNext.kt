/*
 * Runs on each client-info ticker tick and starts a current-client-info fetch configured by
 * ClientInfoConfig.
 */
package com.selrevan.app.ui.application

import com.selrevan.acquisition.client.integration.domain.usecase.TickerArgs

import kotlin.Unit

internal class ClientInfoOnNext(
    private val args: TickerArgs,
    private val viewModel: ApplicationViewModel
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // When onlyOnForeground is set, a tick that arrives in background returns at once, so no
        // fetch runs for it.
        if (args.onlyOnForeground && !viewModel.isAppInForeground.value) return
        val useCase = viewModel.clientUseCases.getCurrentClientInfoUseCase
        val clientInfoConfig = ClientInfoConfig(viewModel)
        viewModel.execute(useCase, clientInfoConfig)
    }
}
