/*
 * Builds a ForceUpdateTimestampsOperationsImpl around the InMemoryMapCache that Koin resolves from
 * the scope, looked up by that type. The parameters are ignored.
 */
package com.selrevan.app.injection

import com.selrevan.app.infrastructure.cache.InMemoryMapCache
import com.selrevan.app.infrastructure.operation.ForceUpdateTimestampsOperationsImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ForceUpdateTimestampsOperationsDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val cache: InMemoryMapCache = scope.get()
        return ForceUpdateTimestampsOperationsImpl(cache = cache)
    }
}
