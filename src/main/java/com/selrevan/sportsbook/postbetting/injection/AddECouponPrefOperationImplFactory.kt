/*
 * Supplies Koin with AddECouponPrefOperationImpl instances, each built over the ECouponIdsStore
 * resolved from the requesting scope.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.infrastructure.persistance.ECouponIdsStore
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.operation.AddECouponPrefOperationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AddECouponPrefOperationImplFactory :
    Function2<Scope, ParametersHolder, AddECouponPrefOperationImpl> {

    /**
     * Builds a new instance on every call; scope.get fails at resolution time if no
     * ECouponIdsStore definition is reachable from this scope.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AddECouponPrefOperationImpl =

        AddECouponPrefOperationImpl(
            scope.get<ECouponIdsStore>()
        )

}
