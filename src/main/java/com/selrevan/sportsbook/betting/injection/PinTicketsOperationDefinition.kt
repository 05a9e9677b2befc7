/*
 * Koin definition for PinTicketsOperationImpl; unlike the ticket stake operations, it is
 * configured with SocialApiConfig, alongside an ApiManager, and both are taken from the scope on
 * each invoke.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.betting.infrastructure.api.config.SocialApiConfig
import com.selrevan.sportsbook.betting.infrastructure.api.operation.PinTicketsOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PinTicketsOperationDefinition : (Scope, ParametersHolder) -> PinTicketsOperationImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): PinTicketsOperationImpl {
        return PinTicketsOperationImpl(
            scope.get(ApiManager::class),
            scope.get(SocialApiConfig::class)
        )
    }
}
