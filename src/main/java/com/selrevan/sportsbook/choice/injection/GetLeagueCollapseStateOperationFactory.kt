/*
 * Builds the operation that reads a league's collapse state, using the same collapsed-league
 * queries interface as the change operation.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.persistance.ICollapsedLeagueDomainQueries
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetLeagueCollapseStateOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val getLeagueCollapseStateFactory: Function2<Scope, ParametersHolder, Any> = GetLeagueCollapseStateOperationFactory()

private class GetLeagueCollapseStateOperationFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val collapsedLeagueDomainQueries = scope.get<ICollapsedLeagueDomainQueries>()

        // Each invocation constructs a new instance, returned as Any to fit the
        // Scope-and-parameters function shape this factory implements.
        return GetLeagueCollapseStateOperationImpl(collapsedLeagueDomainQueries)
    }
}
