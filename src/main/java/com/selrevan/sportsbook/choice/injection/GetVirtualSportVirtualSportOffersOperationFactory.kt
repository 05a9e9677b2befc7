/*
 * Supplies a factory lambda for Koin that builds the virtual-sport offers operation from the API
 * manager and the markets filter config, both taken from the scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.infrastructure.api.config.market.MarketsFilterApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetVirtualSportVirtualSportOffersOperationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both dependencies are resolved before construction, so a missing binding for either one stops
 * the build. Injection parameters are ignored.
 */
@Suppress("FunctionName")
internal fun GetVirtualSportVirtualSportOffersOperationFactory(): (Scope, ParametersHolder) -> GetVirtualSportVirtualSportOffersOperationImpl =
    { scope, _ ->
        val apiManager: ApiManager = scope.get()
        val marketsFilterApiConfig: MarketsFilterApiConfig = scope.get()
        GetVirtualSportVirtualSportOffersOperationImpl(
            apiManager,
            marketsFilterApiConfig
        )
    }
