/*
 * Builds a GetVirtualSportsFlagsOperationImpl around a VirtualSportsStore taken from the caller's
 * Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetVirtualSportsFlagsOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.store.VirtualSportsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetVirtualSportsFlagsOperationImplFactory {
    fun create(scope: Scope, parametersHolder: ParametersHolder): GetVirtualSportsFlagsOperationImpl {
        // UpdateVirtualSportsFlagsOperationImplFactory resolves the same store type, so the read
        // and update operations depend on one VirtualSportsStore registration.
        return GetVirtualSportsFlagsOperationImpl(scope.get<VirtualSportsStore>())
    }
}
