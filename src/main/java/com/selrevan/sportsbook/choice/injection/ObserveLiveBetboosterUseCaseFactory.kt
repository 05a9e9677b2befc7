/*
 * Koin definition for ObserveLiveBetboosterUseCase that resolves three things from the scope: the
 * observable live matches source, the bet booster insights use case and the bet booster enabled
 * check.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveBetboosterUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveLiveBetboosterUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(factory: Scope, params: ParametersHolder): ObserveLiveBetboosterUseCase {
        return ObserveLiveBetboosterUseCase(
            getObservableLiveRelevantLiveMatches = factory.get(),
            getBetBoosterInsightsUseCase = factory.get(),
            isBetboosterEnabledUseCase = factory.get()
        )
    }
}
