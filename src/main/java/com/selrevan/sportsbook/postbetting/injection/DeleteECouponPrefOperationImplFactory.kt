/*
 * Supplies Koin with DeleteECouponPrefOperationImpl instances, each built over the scope's
 * ECouponIdsStore.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.infrastructure.persistance.ECouponIdsStore
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.operation.DeleteECouponPrefOperationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeleteECouponPrefOperationImplFactory :
    Function2<Scope, ParametersHolder, DeleteECouponPrefOperationImpl> {

    /**
     * This is one of five factories in this package that resolve ECouponIdsStore; whether they
     * share one store instance depends on that store's registration.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): DeleteECouponPrefOperationImpl =

        DeleteECouponPrefOperationImpl(
            scope.get<ECouponIdsStore>()
        )

}
