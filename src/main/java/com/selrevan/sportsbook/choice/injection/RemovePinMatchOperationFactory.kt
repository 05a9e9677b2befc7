/*
 * Builds a RemovePinMatchOperationImpl from the pinned-match domain queries in the Koin scope, the
 * same dependency the add and is-pinned factories take.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.persistance.IPinnedMatchDomainQueries
import com.selrevan.sportsbook.choice.infrastructure.api.operation.RemovePinMatchOperationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RemovePinMatchOperationFactory: Function2<Scope, ParametersHolder, Any> {
    /**
     * The result is typed Any, and the parameters holder is never read.
     */
    override fun invoke(factory: Scope, parameters: ParametersHolder): Any {
        return RemovePinMatchOperationImpl(
            factory.get<IPinnedMatchDomainQueries>()
        )
    }
}
