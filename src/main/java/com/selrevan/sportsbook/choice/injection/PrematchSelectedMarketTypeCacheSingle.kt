/*
 * Creates a PrematchSelectedMarketTypeCacheImpl for Koin and takes nothing from the scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.cache.PrematchSelectedMarketTypeCacheImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchSelectedMarketTypeCacheSingle :
    Function2<Scope, ParametersHolder, PrematchSelectedMarketTypeCacheImpl> {
    /**
     * Both arguments are ignored. Each call builds a new cache with the no-argument constructor.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        PrematchSelectedMarketTypeCacheImpl()
}
