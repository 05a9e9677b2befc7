/*
 * Builds a GetOpptyLiveFiltersUseCase whose only input is the ConfigurationProvider resolved from
 * the Koin scope; parameters are not read and the result is typed Any.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.usecase.GetOpptyLiveFiltersUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetOpptyLiveFiltersUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(factory: Scope, it: ParametersHolder): Any {
        return GetOpptyLiveFiltersUseCase(
            factory.get<ConfigurationProvider>(),
        )
    }
}
