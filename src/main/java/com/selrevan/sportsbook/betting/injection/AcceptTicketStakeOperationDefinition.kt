/*
 * Builds an AcceptTicketStakeOperationImpl for Koin: invoke pulls an ApiManager and a
 * BettingApiConfig from the given scope and passes them to the constructor, and the
 * ParametersHolder is ignored.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.betting.infrastructure.api.config.BettingApiConfig
import com.selrevan.sportsbook.betting.infrastructure.api.operation.AcceptTicketStakeOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AcceptTicketStakeOperationDefinition : (Scope, ParametersHolder) -> AcceptTicketStakeOperationImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): AcceptTicketStakeOperationImpl {
        // The arguments are positional, so their order must match the constructor.
        return AcceptTicketStakeOperationImpl(
            scope.get(ApiManager::class),
            scope.get(BettingApiConfig::class)
        )
    }
}
