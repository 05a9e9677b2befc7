/*
 * Builds a GetLiveStreamConfigUseCase from three dependencies resolved in the given Koin scope:
 * configuration, observed client info and the observable of relevant live matches.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.acquisition.client.integration.domain.usecase.ObserveClientInfoUseCase
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.operation.GetObservableRelevantLiveMatchesOperation
import com.selrevan.sportsbook.choice.domain.usecase.GetLiveStreamConfigUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetLiveStreamConfigFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Every call resolves the three dependencies in argument order and never reads the passed
     * parameters; any missing definition makes scope.get throw before the use case is built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        GetLiveStreamConfigUseCase(
            scope.get<ConfigurationProvider>(),
            scope.get<ObserveClientInfoUseCase>(),
            scope.get<GetObservableRelevantLiveMatchesOperation>()
        )
}
