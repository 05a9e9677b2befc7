/*
 * Configures the single use case that loads featured events by registering FeaturedEventsSuccess
 * as its success callback, which writes the result into the featuredEvents state; no other handler
 * is set here.
 */
package com.selrevan.sportsbook.choice.ui.prematch.league

import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope
import com.selrevan.sportsbook.choice.integration.domain.entity.FeaturedEvent

internal class FeaturedEventsUseCaseConfig(
    private val viewModel: PrematchLeagueViewModel
) : (SingleUseCaseExecutionScope.UseCaseConfig.Builder<List<FeaturedEvent>>) -> Unit {
    override fun invoke(config: SingleUseCaseExecutionScope.UseCaseConfig.Builder<List<FeaturedEvent>>) {
        config.onSuccess(FeaturedEventsSuccess(viewModel))
    }
}
