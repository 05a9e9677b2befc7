/*
 * Supplies Koin with GetMyBetsConfigUseCase instances that wrap the scope's ConfigurationProvider.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.postbetting.domain.usecase.GetMyBetsConfigUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetMyBetsConfigUseCaseFactory :
    Function2<Scope, ParametersHolder, GetMyBetsConfigUseCase> {

    /**
     * The provider is requested by type from the scope, so a missing ConfigurationProvider
     * definition makes this call fail at resolution time.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GetMyBetsConfigUseCase =

        GetMyBetsConfigUseCase(
            scope.get<ConfigurationProvider>()
        )

}
