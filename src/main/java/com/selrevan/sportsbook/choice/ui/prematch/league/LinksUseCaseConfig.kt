/*
 * Configures the single use case that fetches the links configuration by registering only a
 * success handler, LinksSuccess, which places the result in the links state.
 */
package com.selrevan.sportsbook.choice.ui.prematch.league

import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

internal class LinksUseCaseConfig(
    private val viewModel: PrematchLeagueViewModel
) : (SingleUseCaseExecutionScope.UseCaseConfig.Builder<LinksConfig>) -> Unit {
    override fun invoke(config: SingleUseCaseExecutionScope.UseCaseConfig.Builder<LinksConfig>) {
        config.onSuccess(LinksSuccess(viewModel))
    }
}
