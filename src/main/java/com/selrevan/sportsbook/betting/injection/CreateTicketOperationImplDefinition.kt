/*
 * Builds a CreateTicketOperationImpl for Koin by pairing the ApiManager with the BettingApiConfig,
 * both resolved from the calling scope.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.betting.infrastructure.api.config.BettingApiConfig
import com.selrevan.sportsbook.betting.infrastructure.api.operation.CreateTicketOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CreateTicketOperationImplDefinition : Function2<Scope, ParametersHolder, CreateTicketOperationImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CreateTicketOperationImpl {
        val apiManager = scope.get<ApiManager>(clazz = ApiManager::class)
        // Resolves the concrete BettingApiConfig type, which BettingApiConfigDefinition can supply
        // when registered under that type, and passes it on as apiConfig.
        val bettingApiConfig =
            scope.get<BettingApiConfig>(clazz = BettingApiConfig::class)
        return CreateTicketOperationImpl(
            apiManager = apiManager,
            apiConfig = bettingApiConfig,
        )
    }
}
