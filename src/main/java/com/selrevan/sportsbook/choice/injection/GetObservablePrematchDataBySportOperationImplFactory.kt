/*
 * Produces a GetObservablePrematchDataBySportOperationImpl by handing it the PrematchStore that
 * the supplied Koin scope resolves.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetObservablePrematchDataBySportOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.store.PrematchStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetObservablePrematchDataBySportOperationImplFactory {
    fun create(scope: Scope, parametersHolder: ParametersHolder): GetObservablePrematchDataBySportOperationImpl {
        // The store is looked up by type on each call, and Koin's get throws if the scope has no
        // PrematchStore definition.
        return GetObservablePrematchDataBySportOperationImpl(scope.get<PrematchStore>())
    }
}
