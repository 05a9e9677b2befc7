/*
 * Builds a GetPinMatchesOperationImpl that combines two inputs from the Koin scope: the observable
 * relevant-live-matches operation and the pinned-match domain queries.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetObservableRelevantLiveMatchesOperation
import com.selrevan.sportsbook.choice.domain.persistance.IPinnedMatchDomainQueries
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetPinMatchesOperationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetPinMatchesOperationFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * The override narrows the return type from Any to GetPinMatchesOperationImpl, which Kotlin
     * allows; callers through the Function2 type still see only Any.
     */
    override fun invoke(
        factory: Scope,
        it: ParametersHolder
    ): GetPinMatchesOperationImpl {
        return GetPinMatchesOperationImpl(
            factory.get<GetObservableRelevantLiveMatchesOperation>(),
            factory.get<IPinnedMatchDomainQueries>()
        )
    }
}
