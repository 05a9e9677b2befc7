/*
 * Builds a GetMatchStreamUrlUseCase from five scope lookups: the stream URL operation,
 * configuration, data server environment store, relevant live matches operation and live stream
 * config use case.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.GetMatchStreamUrlUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetMatchStreamUrlUseCaseFactory : (Scope, ParametersHolder) -> Any {

    /**
     * getLiveStreamConfigUseCase is itself resolved from the scope, so that use case also needs a
     * registered definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        GetMatchStreamUrlUseCase(
            getMatchStreamUrlOperation = scope.get(),
            configurationProvider = scope.get(),
            dataServerEnvironmentStore = scope.get(),
            getObservableRelevantLiveMatchesOperation = scope.get(),
            getLiveStreamConfigUseCase = scope.get(),
        )
}
