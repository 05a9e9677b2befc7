/*
 * Assembles a FetchCalendarOfferOperationImpl from the ApiManager, the LiveOfferApiConfig and the
 * LiveCalendarCache, all resolved from the same Koin scope, so the operation gets both network
 * access and the calendar cache.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.infrastructure.api.config.live.LiveOfferApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.operation.FetchCalendarOfferOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.cache.LiveCalendarCache

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FetchCalendarOfferOperationProvider : (Scope, ParametersHolder) -> Any {
    /**
     * Dependencies are resolved in argument order, so a missing ApiManager throws before the
     * config or cache is looked up; params are ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        FetchCalendarOfferOperationImpl(
            scope.get<ApiManager>(),
            scope.get<LiveOfferApiConfig>(),
            scope.get<LiveCalendarCache>(),
        )
}
