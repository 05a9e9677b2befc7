/*
 * Koin definition function that creates a GetVirtualSportsLastSelectedRegionIdUseCase.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.GetVirtualSportsLastSelectedRegionIdUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetVirtualSportsLastSelectedRegionIdUseCaseFactory :
    Function2<Scope, ParametersHolder, GetVirtualSportsLastSelectedRegionIdUseCase> {

    /**
     * The single dependency is fetched from the scope by inferred type, and resolution fails with
     * an exception if it is missing.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetVirtualSportsLastSelectedRegionIdUseCase(
        scope.get()
    )
}
