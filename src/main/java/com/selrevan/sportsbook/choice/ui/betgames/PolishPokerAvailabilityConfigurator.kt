/*
 * Configures the Polish poker availability use case with a success handler. It passes the handler
 * the same builder and the view model, so the handler can register error logging itself.
 */
package com.selrevan.sportsbook.choice.ui.betgames

import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope
import com.selrevan.core.domain.services.firebase.model.RemoteConfigBetGamesPolishPokerData

internal class PolishPokerAvailabilityConfigurator internal constructor(
    private val model: BetGamesViewModel,
) : (SingleUseCaseExecutionScope.UseCaseConfig.Builder<RemoteConfigBetGamesPolishPokerData?>) -> Unit {

    override fun invoke(execute: SingleUseCaseExecutionScope.UseCaseConfig.Builder<RemoteConfigBetGamesPolishPokerData?>) {
        execute.onSuccess(PolishPokerAvailabilitySuccessHandler(execute, model))
    }
}
