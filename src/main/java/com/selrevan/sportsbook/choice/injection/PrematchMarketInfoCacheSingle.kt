/*
 * Creates a PrematchMarketInfoCacheImpl for Koin without resolving anything from the scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.cache.PrematchMarketInfoCacheImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchMarketInfoCacheSingle : Function2<Scope, ParametersHolder, PrematchMarketInfoCacheImpl> {
    /**
     * The scope and parameters are ignored. Each call returns a new cache from the no-argument
     * constructor.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        PrematchMarketInfoCacheImpl()
}
