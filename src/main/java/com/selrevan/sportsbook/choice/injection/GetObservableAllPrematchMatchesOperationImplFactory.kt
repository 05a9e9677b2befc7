/*
 * Builds a GetObservableAllPrematchMatchesOperationImpl whose only dependency, a PrematchStore, is
 * resolved from the caller's Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetObservableAllPrematchMatchesOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.store.PrematchStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetObservableAllPrematchMatchesOperationImplFactory {
    fun create(scope: Scope, parametersHolder: ParametersHolder): GetObservableAllPrematchMatchesOperationImpl {
        // The store is resolved at creation time. If the scope lacks a PrematchStore definition,
        // Koin's get throws instead of returning null.
        return GetObservableAllPrematchMatchesOperationImpl(scope.get<PrematchStore>())
    }
}
