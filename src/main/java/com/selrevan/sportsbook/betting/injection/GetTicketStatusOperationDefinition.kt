/*
 * Builds GetTicketStatusOperationImpl from the scope's ApiManager and BettingApiConfig; the
 * polling observer in this package asks the scope for a GetTicketStatusOperation, so the two
 * definitions are linked through that type.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.betting.infrastructure.api.config.BettingApiConfig
import com.selrevan.sportsbook.betting.infrastructure.api.operation.GetTicketStatusOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetTicketStatusOperationDefinition : (Scope, ParametersHolder) -> GetTicketStatusOperationImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): GetTicketStatusOperationImpl {
        return GetTicketStatusOperationImpl(
            scope.get(ApiManager::class),
            scope.get(BettingApiConfig::class)
        )
    }
}
