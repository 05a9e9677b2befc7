/*
 * Creates a GetSelectedMarketTypeOperationImpl over the PrematchSelectedMarketTypeCache held in
 * the Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.cache.PrematchSelectedMarketTypeCache
import com.selrevan.sportsbook.choice.infrastructure.cache.operation.GetSelectedMarketTypeOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetSelectedMarketTypeOperationFactory : (Scope, ParametersHolder) -> Any {

    /**
     * SetSelectedMarketTypeOperationFactory resolves the same cache type, which pairs this getter
     * with its setter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetSelectedMarketTypeOperationImpl(scope.get<PrematchSelectedMarketTypeCache>())
    }

}
