/*
 * Supplies a GetFinOperationsPageSizeUseCase for Koin, handing it the ConfigurationProvider
 * resolved from the requesting scope; injection parameters are not consulted.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.postbetting.domain.usecase.GetFinOperationsPageSizeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetFinOperationsPageSizeFactory : (Scope, ParametersHolder) -> GetFinOperationsPageSizeUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GetFinOperationsPageSizeUseCase {
        // Looked up each call; a missing ConfigurationProvider definition makes Koin throw before
        // construction.
        val configurationProvider = scope.get<ConfigurationProvider>()
        return GetFinOperationsPageSizeUseCase(
            configurationProvider
        )
    }
}
