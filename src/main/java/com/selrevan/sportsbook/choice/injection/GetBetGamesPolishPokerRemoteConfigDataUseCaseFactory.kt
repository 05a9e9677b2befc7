/*
 * Koin definition function that creates a GetBetGamesPolishPokerRemoteConfigDataUseCase from one
 * dependency in the given scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesPolishPokerRemoteConfigDataUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetBetGamesPolishPokerRemoteConfigDataUseCaseFactory :
    Function2<Scope, ParametersHolder, GetBetGamesPolishPokerRemoteConfigDataUseCase> {

    /**
     * The constructor argument comes from scope.get(), and its type is inferred from the use
     * case's parameter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetBetGamesPolishPokerRemoteConfigDataUseCase(
        scope.get()
    )
}
