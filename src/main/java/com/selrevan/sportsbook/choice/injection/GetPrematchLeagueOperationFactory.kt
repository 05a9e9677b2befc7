/*
 * Creates a GetPrematchLeagueOperationImpl backed by DomainLeagueQueries resolved from the
 * supplied Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.persistence.DomainLeagueQueries
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetPrematchLeagueOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetPrematchLeagueOperationFactory : (Scope, ParametersHolder) -> Any {

    /**
     * Each call constructs a new instance, and scope.get throws if DomainLeagueQueries cannot be
     * resolved.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetPrematchLeagueOperationImpl(scope.get<DomainLeagueQueries>())
    }

}
