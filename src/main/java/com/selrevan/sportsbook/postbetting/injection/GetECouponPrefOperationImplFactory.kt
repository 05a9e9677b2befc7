/*
 * Supplies Koin with GetECouponPrefOperationImpl instances, each built over the scope's
 * ECouponIdsStore.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.infrastructure.persistance.ECouponIdsStore
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.operation.GetECouponPrefOperationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetECouponPrefOperationImplFactory :
    Function2<Scope, ParametersHolder, GetECouponPrefOperationImpl> {

    /**
     * A fresh operation is constructed per call, while the store comes from the scope, so any
     * state the operation relies on lives in that store.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GetECouponPrefOperationImpl =

        GetECouponPrefOperationImpl(
            scope.get<ECouponIdsStore>()
        )

}
