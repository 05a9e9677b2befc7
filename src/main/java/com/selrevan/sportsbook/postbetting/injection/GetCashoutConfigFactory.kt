/*
 * Produces a GetCashoutConfigUseCase for Koin, wiring in the shared ConfigurationProvider taken
 * from the requesting scope.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.postbetting.domain.usecase.GetCashoutConfigUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetCashoutConfigFactory : (Scope, ParametersHolder) -> GetCashoutConfigUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GetCashoutConfigUseCase {
        // Resolved per call, so the use case always reads whatever provider that scope currently
        // binds; params is unused.
        val configurationProvider = scope.get<ConfigurationProvider>()
        return GetCashoutConfigUseCase(
            configurationProvider
        )
    }
}
