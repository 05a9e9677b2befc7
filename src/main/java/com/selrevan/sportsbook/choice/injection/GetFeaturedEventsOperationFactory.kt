/*
 * Creates a GetFeaturedEventsOperationImpl from the ApiManager and FeaturedEventApiConfig found in
 * the Koin scope passed in.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.infrastructure.api.config.featuredEvents.FeaturedEventApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetFeaturedEventsOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetFeaturedEventsOperationFactory : (Scope, ParametersHolder) -> Any {

    /**
     * Both dependencies are resolved left to right before the constructor runs; nothing in params
     * is used here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetFeaturedEventsOperationImpl(scope.get<ApiManager>(), scope.get<FeaturedEventApiConfig>())
    }

}
