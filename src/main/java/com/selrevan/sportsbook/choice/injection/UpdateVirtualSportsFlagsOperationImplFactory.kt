/*
 * Creates an UpdateVirtualSportsFlagsOperationImpl by taking a VirtualSportsStore from the
 * supplied Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.UpdateVirtualSportsFlagsOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.store.VirtualSportsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class UpdateVirtualSportsFlagsOperationImplFactory {
    fun create(scope: Scope, parametersHolder: ParametersHolder): UpdateVirtualSportsFlagsOperationImpl {
        // The store is resolved by type on each call, and Koin's get throws if no
        // VirtualSportsStore definition is available.
        return UpdateVirtualSportsFlagsOperationImpl(scope.get<VirtualSportsStore>())
    }
}
