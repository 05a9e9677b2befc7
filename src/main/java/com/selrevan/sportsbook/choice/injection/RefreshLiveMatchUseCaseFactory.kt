/*
 * Supplies Koin with a RefreshLiveMatchUseCase that wraps the refreshMatchOperation resolved from
 * the given scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.RefreshLiveMatchUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RefreshLiveMatchUseCaseFactory : (Scope, ParametersHolder) -> Any {


    /**
     * Every call returns a fresh instance typed as Any, and the parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        RefreshLiveMatchUseCase(
            refreshMatchOperation = scope.get()
        )
}
