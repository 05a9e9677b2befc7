/*
 * Wraps a PrematchStore taken from the Koin scope in a GetObservableAllPrematchDataOperationImpl.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetObservableAllPrematchDataOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.store.PrematchStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetObservableAllPrematchDataOperationImplFactory {
    fun create(scope: Scope, parametersHolder: ParametersHolder): GetObservableAllPrematchDataOperationImpl {
        // This is one of the factories in this package that ask the scope for a PrematchStore.
        // Whether they share one instance depends on how the store is registered.
        return GetObservableAllPrematchDataOperationImpl(scope.get<PrematchStore>())
    }
}
