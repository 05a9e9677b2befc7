/*
 * Creates a PrematchTimeFilterCacheImpl for Koin without looking anything up in the scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.cache.PrematchTimeFilterCacheImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchTimeFilterCacheSingle : Function2<Scope, ParametersHolder, PrematchTimeFilterCacheImpl> {
    /**
     * Scope and parameters go unused. Every call returns a new cache from the no-argument
     * constructor.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        PrematchTimeFilterCacheImpl()
}
