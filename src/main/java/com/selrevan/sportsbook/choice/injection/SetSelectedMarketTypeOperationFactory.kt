/*
 * Creates a SetSelectedMarketTypeOperationImpl over the PrematchSelectedMarketTypeCache resolved
 * from the given Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.cache.PrematchSelectedMarketTypeCache
import com.selrevan.sportsbook.choice.infrastructure.cache.operation.SetSelectedMarketTypeOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SetSelectedMarketTypeOperationFactory : (Scope, ParametersHolder) -> Any {

    /**
     * Resolves the same cache type as GetSelectedMarketTypeOperationFactory; params are ignored
     * and the result is returned as Any.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return SetSelectedMarketTypeOperationImpl(scope.get<PrematchSelectedMarketTypeCache>())
    }

}
