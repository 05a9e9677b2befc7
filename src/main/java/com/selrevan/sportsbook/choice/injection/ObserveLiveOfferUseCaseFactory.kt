/*
 * Creates an ObserveLiveOfferUseCase for Koin from the scope's live socket update operation, its
 * live cache rehydrate operation and its ticker observing use case.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveOfferUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ObserveLiveOfferUseCaseFactory : (Scope, ParametersHolder) -> Any {
    /**
     * observeTickerUseCase must also be defined in the scope, or scope.get() throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        ObserveLiveOfferUseCase(
            getLiveSocketUpdateOperation = scope.get(),
            rehydrateLiveCacheOperation = scope.get(),
            observeTickerUseCase = scope.get()
        )
}
