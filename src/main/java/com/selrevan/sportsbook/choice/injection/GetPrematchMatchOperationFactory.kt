/*
 * Creates a GetPrematchMatchOperationImpl that reads from the PrematchStore resolved in the given
 * Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetPrematchMatchOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.store.PrematchStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetPrematchMatchOperationFactory : (Scope, ParametersHolder) -> Any {

    /**
     * Unlike the league and region factories, this one depends on PrematchStore rather than a
     * queries type; params are unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetPrematchMatchOperationImpl(scope.get<PrematchStore>())
    }

}
