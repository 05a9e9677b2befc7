/*
 * Creates a GetBetboosterInsightsOperationImpl from the ApiManager and BetboosterApiConfig
 * resolved in the supplied Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.infrastructure.api.config.betbooster.BetboosterApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetBetboosterInsightsOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetBetboosterInsightsOperationFactory : (Scope, ParametersHolder) -> Any {

    /**
     * The result is typed Any, so callers must cast it; each call builds a fresh instance and
     * ignores params.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetBetboosterInsightsOperationImpl(scope.get<ApiManager>(), scope.get<BetboosterApiConfig>())
    }

}
