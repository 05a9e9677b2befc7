/*
 * Builds an ObserveLiveDetailUseCase from configuration, the relevant live matches operation and
 * the pin matches operation, each resolved from the given Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.operation.GetObservableRelevantLiveMatchesOperation
import com.selrevan.sportsbook.choice.domain.operation.GetPinMatchesOperation
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveDetailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ObserveLiveDetailFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Every invocation resolves all three dependencies again and returns a new use case; a missing
     * definition makes scope.get throw before construction.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        ObserveLiveDetailUseCase(
            scope.get<ConfigurationProvider>(),
            scope.get<GetObservableRelevantLiveMatchesOperation>(),
            scope.get<GetPinMatchesOperation>()
        )
}
