/*
 * Creates a GetSportNavigationTextOperationImpl, which takes no constructor arguments.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.cache.operation.GetSportNavigationTextOperationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SportNavigationTextOperationProvider : (Scope, ParametersHolder) -> Any {
    /**
     * Neither the scope nor the params are read here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        GetSportNavigationTextOperationImpl()
}
