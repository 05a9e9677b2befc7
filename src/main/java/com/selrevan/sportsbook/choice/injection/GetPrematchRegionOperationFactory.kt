/*
 * Creates a GetPrematchRegionOperationImpl backed by DomainRegionQueries resolved from the
 * supplied Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.persistence.DomainRegionQueries
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetPrematchRegionOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetPrematchRegionOperationFactory : (Scope, ParametersHolder) -> Any {

    /**
     * The result is typed Any, so the caller must cast it; any parameters passed in are ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetPrematchRegionOperationImpl(scope.get<DomainRegionQueries>())
    }

}
