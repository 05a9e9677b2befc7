/*
 * Builds an ObservePrematchSyncStateOperationImpl around the PrematchStore that the supplied Koin
 * scope resolves.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.ObservePrematchSyncStateOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.store.PrematchStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ObservePrematchSyncStateOperationImplFactory {
    fun create(scope: Scope, parametersHolder: ParametersHolder): ObservePrematchSyncStateOperationImpl {
        // TriggerPrematchSyncOperationImplFactory asks for the same store type, so observing sync
        // state and triggering sync both rely on one PrematchStore registration.
        return ObservePrematchSyncStateOperationImpl(scope.get<PrematchStore>())
    }
}
