/*
 * Koin definition function that builds a GetBetGamesOffersOperationImpl from two dependencies
 * resolved in the calling scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.api.config.spoon.SpoonApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetBetGamesOffersOperationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetBetGamesOffersOperationFactory : Function2<Scope, ParametersHolder, GetBetGamesOffersOperationImpl> {

    /**
     * The first argument is inferred from its constructor parameter type, while the second
     * explicitly requests the SpoonApiConfig definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetBetGamesOffersOperationImpl(
        scope.get(),
        scope.get<SpoonApiConfig>()
    )
}
