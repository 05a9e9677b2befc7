/*
 * Builds a GetServerTimeShiftOperationImpl from the ApiManager in the given Koin scope alone, with
 * no cache or config.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetServerTimeShiftOperationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServerTimeShiftOperationProvider : (Scope, ParametersHolder) -> Any {
    /**
     * Each call makes a new instance, and params are ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        GetServerTimeShiftOperationImpl(scope.get<ApiManager>())
}
