/*
 * Creates an InMemoryMapCacheImpl with no arguments, so each invoke returns a new instance. The
 * scope and parameters are unused.
 */
package com.selrevan.app.injection

import com.selrevan.app.infrastructure.cache.InMemoryMapCacheImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InMemoryMapCacheImplDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        return InMemoryMapCacheImpl()
    }
}
