/*
 * Creates a LiveOfferCacheImpl, which takes no dependencies from the scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.cache.LiveOfferCacheImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LiveOfferCacheProvider : (Scope, ParametersHolder) -> Any {
    /**
     * Each invoke makes a new cache object.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        LiveOfferCacheImpl()
}
