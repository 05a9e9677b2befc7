/*
 * Builds a LoadBetslipFeatureFlagsUseCase for Koin by resolving the ConfigurationProvider from the
 * calling scope.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.betting.domain.usecase.LoadBetslipFeatureFlagsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LoadBetslipFeatureFlagsUseCaseDefinition : Function2<Scope, ParametersHolder, LoadBetslipFeatureFlagsUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LoadBetslipFeatureFlagsUseCase {
        val configurationProvider = scope.get<ConfigurationProvider>(clazz = ConfigurationProvider::class)
        // The provider is passed by position, not by name as in the other definitions here, so it
        // binds to the constructor's first parameter.
        return LoadBetslipFeatureFlagsUseCase(configurationProvider)
    }
}
