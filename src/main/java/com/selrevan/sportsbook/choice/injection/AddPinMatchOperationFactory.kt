/*
 * Builds an AddPinMatchOperationImpl each time Koin invokes it, resolving the pinned-match domain
 * queries from the calling scope; the parameters holder is never read.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.persistance.IPinnedMatchDomainQueries
import com.selrevan.sportsbook.choice.infrastructure.api.operation.AddPinMatchOperationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AddPinMatchOperationFactory: Function2<Scope, ParametersHolder, Any> {
    /**
     * The result is typed Any, so this class itself fixes no static binding type.
     */
    override fun invoke(factory: Scope, parameters: ParametersHolder): Any {
        return AddPinMatchOperationImpl(
            factory.get<IPinnedMatchDomainQueries>()
        )
    }
}
