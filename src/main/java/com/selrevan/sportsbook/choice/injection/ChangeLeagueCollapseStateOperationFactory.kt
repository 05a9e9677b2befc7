/*
 * Builds the operation that changes a league's collapse state from the collapsed-league queries
 * found in the calling Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.persistance.ICollapsedLeagueDomainQueries
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.ChangeLeagueCollapseStateOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val changeLeagueCollapseStateOperationFactory: Function2<Scope, ParametersHolder, Any> = ChangeLeagueCollapseStateOperationFactory()

private class ChangeLeagueCollapseStateOperationFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Koin's get throws if the scope has no definition for the queries interface, so that
        // interface must be registered wherever this factory is used.
        val collapsedLeagueDomainQueries = scope.get<ICollapsedLeagueDomainQueries>()

        return ChangeLeagueCollapseStateOperationImpl(collapsedLeagueDomainQueries)
    }
}
