/*
 * Supplies Koin with DeleteAllECouponsPrefOperationImpl instances, each built over the scope's
 * ECouponIdsStore.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.infrastructure.persistance.ECouponIdsStore
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.operation.DeleteAllECouponsPrefOperationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing Function2<Scope, ParametersHolder, T> gives the same shape as a Koin definition
 * lambda, so an instance can be passed wherever such a definition is expected.
 */
class DeleteAllECouponsPrefOperationImplFactory :
    Function2<Scope, ParametersHolder, DeleteAllECouponsPrefOperationImpl> {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): DeleteAllECouponsPrefOperationImpl =

        DeleteAllECouponsPrefOperationImpl(
            scope.get<ECouponIdsStore>()
        )

}
