/*
 * Builds an IsMatchPinnedOperationImpl from the pinned-match domain queries in the Koin scope, so
 * pin checks read the same query type that adding and removing pins use.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.persistance.IPinnedMatchDomainQueries
import com.selrevan.sportsbook.choice.infrastructure.api.operation.IsMatchPinnedOperationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class IsMatchPinnedOperationFactory: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(factory: Scope, parameters: ParametersHolder): Any {
        return IsMatchPinnedOperationImpl(
            factory.get<IPinnedMatchDomainQueries>()
        )
    }
}
