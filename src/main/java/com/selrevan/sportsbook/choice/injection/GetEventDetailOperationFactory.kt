/*
 * Creates a GetEventDetailOperationImpl wired with the scope's ApiManager and PrematchApiConfig.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.infrastructure.api.config.prematch.PrematchApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetEventDetailOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetEventDetailOperationFactory : (Scope, ParametersHolder) -> Any {

    /**
     * Arguments are positional, ApiManager first and then PrematchApiConfig; if either definition
     * is missing, scope.get throws before construction.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetEventDetailOperationImpl(scope.get<ApiManager>(), scope.get<PrematchApiConfig>())
    }

}
