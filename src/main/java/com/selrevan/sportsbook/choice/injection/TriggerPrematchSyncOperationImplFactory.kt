/*
 * Creates a TriggerPrematchSyncOperationImpl whose only dependency, a PrematchStore, comes from
 * the given Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.TriggerPrematchSyncOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.store.PrematchStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TriggerPrematchSyncOperationImplFactory {
    fun create(scope: Scope, parametersHolder: ParametersHolder): TriggerPrematchSyncOperationImpl {
        // The store is looked up on every create call, and Koin's get throws if the scope cannot
        // supply a PrematchStore.
        return TriggerPrematchSyncOperationImpl(scope.get<PrematchStore>())
    }
}
