/*
 * Creates GetMarketFiltersOperationImpl from two scope dependencies, an ApiManager and the
 * prematch API config. Each is fetched by class with no qualifier and no parameters, then both are
 * passed by name into the implementation's constructor.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.infrastructure.api.config.prematch.PrematchApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetMarketFiltersOperationImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetMarketFiltersOperationFactory : Lambda<Any>(2),
    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        // The manager is resolved before the config; if either has no unqualified definition in
        // this scope, Koin throws before any implementation is built.
        val manager = scope.get<ApiManager>(
            clazz = ApiManager::class,
            qualifier = null,
            parameters = null
        )
        val config = scope.get<PrematchApiConfig>(
            clazz = PrematchApiConfig::class,
            qualifier = null,
            parameters = null
        )
        return GetMarketFiltersOperationImpl(
            apiManager = manager,
            config = config
        )
    }
}
