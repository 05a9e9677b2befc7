/*
 * Creates a SetPrematchTimeFilterOperationImpl around the PrematchTimeFilterCache resolved from
 * the given Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.cache.PrematchTimeFilterCache
import com.selrevan.sportsbook.choice.infrastructure.cache.operation.SetPrematchTimeFilterOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SetPrematchTimeFilterOperationFactory : (Scope, ParametersHolder) -> Any {

    /**
     * Each invocation builds a new operation, and scope.get throws if PrematchTimeFilterCache has
     * no resolvable definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return SetPrematchTimeFilterOperationImpl(scope.get<PrematchTimeFilterCache>())
    }

}
