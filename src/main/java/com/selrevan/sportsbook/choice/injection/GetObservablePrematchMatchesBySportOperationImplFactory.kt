/*
 * Produces a GetObservablePrematchMatchesBySportOperationImpl backed by the PrematchStore that is
 * resolved from the given Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetObservablePrematchMatchesBySportOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.store.PrematchStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetObservablePrematchMatchesBySportOperationImplFactory {
    fun create(scope: Scope, parametersHolder: ParametersHolder): GetObservablePrematchMatchesBySportOperationImpl {
        // It uses the same PrematchStore lookup as the other prematch factories, so all of them
        // depend on that one registration being present.
        return GetObservablePrematchMatchesBySportOperationImpl(scope.get<PrematchStore>())
    }
}
