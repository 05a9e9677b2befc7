/*
 * Supplies a GetFinOperationsFiltersUseCase for Koin, giving it the ConfigurationProvider from the
 * requesting scope and leaving the params holder unread.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.postbetting.domain.usecase.GetFinOperationsFiltersUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetFinOperationsFiltersFactory : (Scope, ParametersHolder) -> GetFinOperationsFiltersUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GetFinOperationsFiltersUseCase {
        // Looked up each call; if the scope has no ConfigurationProvider definition, Koin throws
        // and no use case is produced.
        val configurationProvider = scope.get<ConfigurationProvider>()
        return GetFinOperationsFiltersUseCase(
            configurationProvider
        )
    }
}
