/*
 * Builds RejectTicketStakeOperationImpl the same way as the accept definition, from an ApiManager
 * and a BettingApiConfig resolved from the scope, and ignores the passed parameters.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.betting.infrastructure.api.config.BettingApiConfig
import com.selrevan.sportsbook.betting.infrastructure.api.operation.RejectTicketStakeOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RejectTicketStakeOperationDefinition : (Scope, ParametersHolder) -> RejectTicketStakeOperationImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): RejectTicketStakeOperationImpl {
        // If either type has no binding, Koin throws here rather than returning null.
        return RejectTicketStakeOperationImpl(
            scope.get(ApiManager::class),
            scope.get(BettingApiConfig::class)
        )
    }
}
